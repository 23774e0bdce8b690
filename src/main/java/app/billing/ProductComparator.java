package app.billing;

import com.draranor.billing.ProductItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * <p>Compare between two {@link ProductItem} objects depends on thier orders</p>
 */
public final class ProductComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Both arguments are cast to ProductItem, so any other element type throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((ProductItem) first).order, ((ProductItem) second).order);
    }
}
