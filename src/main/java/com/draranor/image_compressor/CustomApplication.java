/*
 * Sets up app-wide services at startup and supplies billing configuration: product IDs and a key
 * string. onCreate enables crash reporting and points AppPrefs at a private preferences file. It
 * then builds or reuses the Room purchase database and its DAO, and creates the BillingManager
 * around that DAO with this class as its config. It builds and connects the billing client and
 * initialises Tiny. Last, it registers PurchaseRestoreListener on the manager's purchase list,
 * which must come after BillingManager.instance is assigned.
 */
package com.draranor.image_compressor;

import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.core.billing.BillingConfig;
import app.billing.purchase.PurchaseDao;
import app.core.billing.PurchaseDaoImpl;
import app.databinding.BaseHiltApplication;
import app.remoteconfig.AppPrefs;
import app.remoteconfig.RemoteConfigManager;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.draranor.billing.BillingManager;
import com.draranor.billing.PurchaseDb;
import com.draranor.billing.PurchaseDb_Impl;
import com.zxy.tiny.Tiny;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CustomApplication extends BaseHiltApplication implements BillingConfig
{

    /**
     * Subscription SKUs
     */


    @Override
    public List<String> getSubscriptionSkus() {
        // Two subscription product IDs in a fixed-size list.
        return Arrays.asList(new String[]{"monthly_premium", "yearly_premium"});
    }

    @Override
    public List<String> getLifetimeSkus() {
        // One lifetime product ID in an immutable single-element list.
        return Collections.singletonList("lifetime_premium");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        AppPrefs appPrefs = AppPrefs.instance;
        SharedPreferences sharedPreferences = getSharedPreferences("SpinKotlin", MODE_PRIVATE);
        // The static field is assigned here, before any later startup step reads AppPrefs.
        AppPrefs.preferences = sharedPreferences;
        PurchaseDb.Companion companion = PurchaseDb.Companion;
        PurchaseDb purchaseDb = PurchaseDb.instance;
        // The database is built only when no shared instance exists yet, then stored for reuse.
        if (purchaseDb == null) {
            synchronized (companion) {
                RoomDatabase.Builder<PurchaseDb> builder = Room.databaseBuilder(getApplicationContext(), PurchaseDb.class, "purchases.db");
                // If the schema version changes, Room drops and recreates the database rather than
                // failing, so stored purchase rows are lost on upgrade.
                builder.fallbackToDestructiveMigration();
                purchaseDb = builder.build();
                PurchaseDb.instance = purchaseDb;
            }
        }
        // The cast reaches the generated class's cached purchaseDao field.
        PurchaseDb_Impl purchaseDbImpl = (PurchaseDb_Impl) purchaseDb;
        PurchaseDao purchaseDao;
        if (purchaseDbImpl.purchaseDao != null) {
            purchaseDao = purchaseDbImpl.purchaseDao;
        } else {
            // The check is repeated inside the lock so that two threads arriving together create
            // only one DAO.
            synchronized (purchaseDbImpl) {
                if (purchaseDbImpl.purchaseDao == null) {
                    purchaseDbImpl.purchaseDao = new PurchaseDaoImpl(purchaseDbImpl);
                }
                purchaseDao = purchaseDbImpl.purchaseDao;
            }
        }
        BillingManager billingManager = new BillingManager(purchaseDao, this);
        // The instance is published here because the block below reads it back through the static
        // field.
        BillingManager.instance = billingManager;
        // The manager is its own purchase-update listener, and pending purchases are enabled on
        // the client.
        billingManager.billingClient = BillingClient.newBuilder(this).setListener(billingManager).enablePendingPurchases().build();
        // The connection starts only after billingClient is assigned, since it uses that client.
        billingManager.startConnection();
        Tiny.getInstance().init(this);
        try {
            BillingManager billingManager2 = BillingManager.instance;
            if (billingManager2 == null) {
                throw new IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate ");
            } else {
                // observeForever has no lifecycle owner, so the listener stays registered and
                // updates the premium flag on every change to the purchase list.
                billingManager2.purchases.observeForever(PurchaseRestoreListener.INSTANCE);
                RemoteConfigManager.Companion remoteConfigCompanion = RemoteConfigManager.Companion;
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.defaultInstance;
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public String getPublicKey() {
        return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApx7wwvLhnwVhH/yl+CcEoiPu7kZjYN4ZOlMLnR0sOloq/y3EDXfBoMM3HkNdukZK5wZ7qtEskc1PRyvCDq+wxMNNCX7cTeKQy2MSc1jBzNcwY4vLIAx8yIKZzBb9RSTM5CUMQXwEY6Cc32xp3jXmiqvxmPvSY0+wn2k6HrmuWwG5vwzfl0BFZDfJ1AKo6xngdF5gPKNaejsP0QQDjjuGD1lym6Es+MebyP8eshsr0yidYBeeg0Z4+V7QGy5TWOoFuuKFkMi3x8LjeyXABorEiGoLJR6cxTd8RD1I+TxvqXcR5hRmDLaqPxLe7x8+ywfnPTL9EHShd9Twmw6WeYqr4QIDAQAB";
    }

}
