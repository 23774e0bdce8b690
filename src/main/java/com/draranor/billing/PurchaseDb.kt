package com.draranor.billing

import androidx.room.RoomDatabase
import app.billing.purchase.PurchaseDao

/**
 * The Room database "purchases.db" holding the verified purchases; PurchaseDb_Impl implements it.
 * CustomApplication builds it once and keeps it in instance.
 */
abstract class PurchaseDb : RoomDatabase() {
    /**
     * PurchaseDb_Impl creates the DAO on the first call and returns the same one afterwards.
     */
    abstract fun purchaseDao(): PurchaseDao

    companion object {
        /**
         * Volatile so the instance set on one thread is seen on others.
         */
        @JvmField
        @Volatile
        var instance: PurchaseDb? = null
    }
}
