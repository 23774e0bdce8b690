/*
 * Connects to Play billing, then fetches product details into purchasesList and the user's
 * purchases into the PurchaseDao, posting what is stored to purchases. Purchases pass through
 * store, which keeps only purchased ones with a valid signature, acknowledges those not yet
 * acknowledged, and writes them on the single database thread. A full query replaces the stored
 * rows, while onPurchasesUpdated only adds. billingClient must be assigned before startConnection,
 * and refreshAgain reconnects when the client is not ready.
 */
package com.draranor.billing

import android.app.Activity
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.billing.purchase.PurchaseDao
import app.billing.purchase.PurchasedItem
import app.core.billing.BillingConfig
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors

/**
 * The app's side of Play billing. Once connected it lists the products of the BillingConfig in
 * purchasesList and keeps the store's purchases, when their signature verifies against the
 * config's public key, in the PurchaseDao; purchases always holds what is stored, so an empty list
 * means no premium.
 */
class BillingManager(private val purchaseDao: PurchaseDao, private val config: BillingConfig) :
    PurchasesUpdatedListener {

    /**
     * Volatile so a value set on one thread is seen on others.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: BillingManager? = null
        private const val TAG = "BillingManager"

        /** One thread for the stored purchases, so their updates arrive in order. */
        private val database = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * Assigned from outside; startConnection and refreshAgain throw until it is set.
     */
    lateinit var billingClient: BillingClient

    /**
     * Filled with postValue because writes come from the database thread.
     */
    @JvmField
    val purchases = MutableLiveData<List<PurchasedItem>>()

    /** The products to offer, despite the name. */
    val purchasesList = MutableLiveData<ArrayList<ProductItem>>()

    /**
     * Product details by id, in first-arrival order; a repeated id replaces its entry. The two
     * type queries answer independently, so access is synchronized.
     */
    private val products = LinkedHashMap<String, ProductItem>()

    init {
        // What was stored before counts until the store answers.
        CoroutineScope(database).launch { purchases.postValue(purchaseDao.getAll()) }
    }

    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "onBillingSetupFinished: ${billingResult.responseCode}")
                // Only a working connection triggers queries. A disconnect is only logged, and
                // refreshAgain reconnects later.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                    // Purchases go to the database thread because queryPurchases and store write
                    // the DAO.
                    CoroutineScope(database).launch { queryPurchases() }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    suspend fun refreshAgain() {
        // When the client is not ready, startConnection alone suffices, since setup runs both
        // queries. Otherwise the details query starts on the main thread and the purchase query
        // runs in the caller's coroutine context.
        if (!billingClient.isReady) {
            withContext(Dispatchers.Main) { startConnection() }
            return
        }
        withContext(Dispatchers.Main) { querySkuDetails() }
        queryPurchases()
    }

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The outcome of the purchase arrives later in onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        Log.d(TAG, "launchBillingFlow: ${result.responseCode}")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // New purchases add to the stored rows rather than replacing them; errors and
        // cancellations are only logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            CoroutineScope(database).launch { store(purchases, false) }
        } else {
            Log.d(TAG, "onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    private fun querySkuDetails() {
        // Subscriptions come first, so a product's order is its index in this joined list. For
        // example, subscriptions [m, y] and lifetime [l] give l order 2, and an id missing from
        // both gets -1.
        val skus = config.subscriptionSkus + config.lifetimeSkus
        for ((type, list) in listOf(BillingClient.SkuType.SUBS to config.subscriptionSkus,
            BillingClient.SkuType.INAPP to config.lifetimeSkus)) {
            val params = SkuDetailsParams.newBuilder().setSkusList(list).setType(type).build()
            billingClient.querySkuDetailsAsync(params, SkuDetailsResponseListener { result, detailsList ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK || detailsList == null) {
                    Log.d(TAG, "querySkuDetails: ${result.responseCode}")
                    return@SkuDetailsResponseListener
                }
                synchronized(products) {
                    for (details in detailsList) {
                        products[details.sku] = ProductItem(details.sku, details.price,
                            details.priceCurrencyCode, skus.indexOf(details.sku), details.originalJson)
                    }
                    // The whole map is posted after each answer, so the list can hold one type
                    // before the other arrives.
                    purchasesList.postValue(ArrayList(products.values))
                }
            })
        }
    }

    /** What the store owns replaces what is stored; a failed query keeps it. */
    private suspend fun queryPurchases() {
        val owned = ArrayList<Purchase>()
        // Owned purchases of both types are gathered before storing. When both answer OK with
        // none, replace empties the table and purchases posts an empty list.
        for (type in listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
            val result = billingClient.queryPurchases(type)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "queryPurchases: ${result.responseCode}")
                return
            }
            result.purchasesList?.let { owned.addAll(it) }
        }
        store(owned, true)
    }

    private suspend fun store(list: List<Purchase>, replace: Boolean) {
        // Pending purchases and those whose signature fails are dropped before anything else.
        val verified = list.filter {
            it.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(it)
        }
        for (purchase in verified.filter { !it.isAcknowledged }) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Each acknowledgment starts on the main thread and completes on its own; the stored
            // row keeps the acknowledged flag as it was read before.
            withContext(Dispatchers.Main) {
                billingClient.acknowledgePurchase(params, AcknowledgePurchaseResponseListener {
                    Log.d(TAG, "acknowledgePurchase: ${it.responseCode}")
                })
            }
        }
        // Only the first product id of a purchase is kept, and a purchase with none is dropped.
        val items = verified.mapNotNull { purchase ->
            purchase.skus.firstOrNull()?.let { sku ->
                PurchasedItem(purchase.orderId, purchase.packageName, sku, purchase.purchaseTime,
                    purchase.purchaseState, purchase.purchaseToken, purchase.isAutoRenewing,
                    purchase.isAcknowledged, purchase.originalJson)
            }
        }
        // Delete, insert and read run together on the single database thread, so purchases posts
        // the table as just written.
        withContext(database) {
            if (replace) {
                purchaseDao.deleteAll()
            }
            purchaseDao.insertAll(items)
            purchases.postValue(purchaseDao.getAll())
        }
    }

    /** The store signs each purchase's JSON with SHA1withRSA; the config holds the public key. */
    private fun isSignatureValid(purchase: Purchase): Boolean = try {
        // The key is decoded on each call. A bad key, bad Base64 or any other exception counts as
        // invalid, so that purchase is not stored.
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(config.publicKey, Base64.DEFAULT)))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(key)
            update(purchase.originalJson.toByteArray())
            verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        }
    } catch (e: Exception) {
        Log.d(TAG, "isSignatureValid: ${e.message}")
        false
    }
}
