/*
 * Implements PurchaseDb for Room. createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and validates the purchases table and forwards lifecycle events to registered callbacks,
 * then hands it to the configured SQLite open helper factory. The invalidation tracker watches the
 * purchases table so observing queries rerun after writes. purchaseDao builds the DAO once, on
 * first use, and clearAllTables empties the table off the main thread.
 */
package com.draranor.billing;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.purchase.PurchaseDao;
import app.core.billing.PurchaseDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with the one table `purchases` (PurchasedItem, keyed by purchaseToken) at schema
 * version 1.
 */
public final class PurchaseDb_Impl extends PurchaseDb {
    /**
     * Volatile so that the unlocked read in purchaseDao never sees a half-built DAO.
     */
    public volatile PurchaseDao purchaseDao;

    /**
     * Room calls this while building the database; the returned helper opens the file only when a
     * database is first requested.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two strings passed after the delegate are the identity hash and
        // legacy hash that RoomOpenHelper compares with the one stored in room_master_table when
        // opening.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // purchaseToken is the primary key, so each purchase has one row; originalJson is
                // the only column that may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`orderId` TEXT NOT NULL, `packageName` TEXT NOT NULL, `productId` TEXT NOT NULL, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `purchaseToken` TEXT NOT NULL, `autoRenewing` INTEGER NOT NULL, `acknowledged` INTEGER NOT NULL, `originalJson` TEXT, PRIMARY KEY(`purchaseToken`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the identity hash given to RoomOpenHelper, or
                // opening an existing file fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c2a0d9e3b4c5a8d7e6f5a4b3c2d1e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration; callbacks are told after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `purchases`");
                if (PurchaseDb_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < PurchaseDb_Impl.this.mCallbacks.size(); i++) {
                        PurchaseDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new file.
                if (PurchaseDb_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < PurchaseDb_Impl.this.mCallbacks.size(); i++) {
                        PurchaseDb_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database and invalidation tracker are set before user callbacks run, so
                // queries made in those callbacks are tracked.
                PurchaseDb_Impl.this.mDatabase = _db;
                PurchaseDb_Impl.this.internalInitInvalidationTracker(_db);
                if (PurchaseDb_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < PurchaseDb_Impl.this.mCallbacks.size(); i++) {
                        PurchaseDb_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops the sync triggers Room adds for FTS tables before migrating; this schema
                // has none.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape of purchases: nine columns, with purchaseToken at primary key
                // position 1 and the rest at 0. All are NOT NULL except originalJson, and there
                // are no foreign keys or indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(9);
                columns.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
                columns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                columns.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, 1));
                columns.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, 1));
                columns.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", true, 0, null, 1));
                columns.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", true, 1, null, 1));
                columns.put("autoRenewing", new TableInfo.Column("autoRenewing", "INTEGER", true, 0, null, 1));
                columns.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", true, 0, null, 1));
                columns.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                TableInfo expected = new TableInfo("purchases", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(_db, "purchases");
                // Any difference, including a missing table, fails validation with both shapes in
                // the message.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "purchases(app.billing.purchase.PurchasedItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "6f1c2a0d9e3b4c5a8d7e6f5a4b3c2d1e", "d1e2c3b4a5f6e7d8c9b0a1f2e3d4c5b6");
        Context context = configuration.context;
        // Without a context no file can be opened, so the build fails here.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(configuration.name)
                    .callback(_openHelper)
                    .build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow or view tables; writes to purchases notify observers.
        return new InvalidationTracker(this, shadowTables, viewTables, "purchases");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All rows are deleted in one transaction.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `purchases`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a WAL checkpoint and VACUUM return the freed space. VACUUM
            // runs only outside a transaction because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // The DAO needs no type converters.
        converters.put(PurchaseDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public PurchaseDao purchaseDao() {
        // Double-checked locking: the volatile field is read without the lock, and the lock
        // ensures only one DAO is built.
        if (this.purchaseDao != null) {
            return this.purchaseDao;
        }
        synchronized (this) {
            if (this.purchaseDao == null) {
                this.purchaseDao = new PurchaseDaoImpl(this);
            }
            return this.purchaseDao;
        }
    }
}
