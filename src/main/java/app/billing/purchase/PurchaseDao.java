package app.billing.purchase;

import java.util.List;

/**
 * The stored purchases. Room-style DAO, implemented by app.core.billing.PurchaseDaoImpl.
 */
public interface PurchaseDao {
    /** Stores the items, replacing any stored under the same purchase token. */
    void insertAll(List<PurchasedItem> items);

    /**
     * Returns the stored purchases ordered by purchaseTime, oldest first.
     */
    List<PurchasedItem> getAll();

    void deleteAll();
}
