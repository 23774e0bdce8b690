// Stand-in for Google Play Billing's client (com.android.billingclient:billing), which can't be had
// here. There is no store: it connects at once, describes the products asked for, owns no
// purchases and answers every purchase flow USER_CANCELED, so nothing is ever paid. Only a test's
// own call to recordTestPurchase hands a purchase to the listener, as the store would after a
// payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds without a listener or enablePendingPurchases, unlike Play Billing, whose
         * build() throws without them.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    /** Describes each product asked for; the price is the stand-in's, there being no store. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        try {
            // Every sku asked for gets details here, unlike the store, which answers only for
            // products it knows.
            for (String sku : params.skus) {
                JSONObject json = new JSONObject().put("productId", sku).put("type", params.skuType)
                        .put("price", "$0.99").put("price_currency_code", "USD");
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public synchronized Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (skuType.equals(purchase.skuType)) {
                list.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), list);
    }

    /** No payment can be made here: the flow ends as if the user had cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult canceled = new BillingResult(BillingResponseCode.USER_CANCELED, "no store here");
        main.post(() -> listener.onPurchasesUpdated(canceled, null));
        return canceled;
    }

    public synchronized void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    /** For tests only: the store reports a purchase, as it would after a payment. */
    public void recordTestPurchase(String skuType, String originalJson, String signature) throws JSONException {
        Purchase purchase = new Purchase(originalJson, signature);
        purchase.skuType = skuType;
        synchronized (this) {
            owned.add(purchase);
        }
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list));
    }
}
