/*
 * Stores, reads and clears PurchasedItem rows in the `purchases` table through Room's runtime
 * helpers. The constructor prepares two reusable statements: an insertion adapter that binds a
 * PurchasedItem's nine fields in column order, and a shared DELETE statement. insertAll and
 * deleteAll run their writes inside a transaction. getAll runs a one-off query ordered by
 * purchaseTime and maps every row back into a PurchasedItem.
 */
package app.core.billing;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing.purchase.PurchaseDao;
import app.billing.purchase.PurchasedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * PurchaseDao over the `purchases` table of PurchaseDb, in the form Room generates.
 */
public final class PurchaseDaoImpl implements PurchaseDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PurchasedItem> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public PurchaseDaoImpl(RoomDatabase database) {
        this.database = database;
        // A purchase stored again under the same token replaces the earlier row.
        this.insertionAdapter = new EntityInsertionAdapter<PurchasedItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `purchases` (`orderId`,`packageName`,`productId`,`purchaseTime`,`purchaseState`,`purchaseToken`,`autoRenewing`,`acknowledged`,`originalJson`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Placeholders are bound by position, 1 to 9, in the order of the column list in
            // createQuery; changing one means changing the other.
            @Override
            public void bind(SupportSQLiteStatement statement, PurchasedItem value) {
                statement.bindString(1, value.orderId);
                statement.bindString(2, value.packageName);
                statement.bindString(3, value.productId);
                statement.bindLong(4, value.purchaseTime);
                statement.bindLong(5, value.purchaseState);
                statement.bindString(6, value.purchaseToken);
                // Booleans are stored as 1 or 0, which getAll turns back into booleans with != 0.
                statement.bindLong(7, value.autoRenewing ? 1 : 0);
                statement.bindLong(8, value.acknowledged ? 1 : 0);
                // originalJson is the only column that may be NULL. The other string fields are
                // passed straight to bindString, which does not accept null, so they must be set.
                if (value.originalJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.originalJson);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `purchases`";
            }
        };
    }

    @Override
    public void insertAll(List<PurchasedItem> items) {
        // Room rejects this blocking call inside a suspending transaction, so the check runs
        // before any work.
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list. If any row fails, endTransaction runs without
        // setTransactionSuccessful and rolls back the rows already inserted.
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<PurchasedItem> getAll() {
        // Zero bind arguments. The query comes from Room's pool and must be released, which the
        // finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `purchases` ORDER BY `purchaseTime`", 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory; null means no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column indexes are looked up by name once, so the mapping does not depend on the
            // table's column order; a missing column throws before any row is read.
            int orderId = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int packageName = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int productId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int purchaseTime = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseTime");
            int purchaseState = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseState");
            int purchaseToken = CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
            int autoRenewing = CursorUtil.getColumnIndexOrThrow(cursor, "autoRenewing");
            int acknowledged = CursorUtil.getColumnIndexOrThrow(cursor, "acknowledged");
            int originalJson = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
            // Sized to the row count; an empty table gives an empty list, not null.
            List<PurchasedItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                items.add(new PurchasedItem(cursor.getString(orderId), cursor.getString(packageName),
                        cursor.getString(productId), cursor.getLong(purchaseTime), cursor.getInt(purchaseState),
                        cursor.getString(purchaseToken), cursor.getInt(autoRenewing) != 0,
                        cursor.getInt(acknowledged) != 0, cursor.isNull(originalJson) ? null : cursor.getString(originalJson)));
            }
            return items;
        } finally {
            // Both clean-up calls run even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired outside the transaction and handed back in finally, so
        // the next call can reuse it.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }
}
