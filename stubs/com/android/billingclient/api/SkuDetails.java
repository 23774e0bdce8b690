// Stand-in for Google Play Billing (com.android.billingclient:billing), which can't be had here.
// A product's description, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsed;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsed = new JSONObject(originalJson);
    }

    public String getSku() {
        return parsed.optString("productId");
    }

    public String getType() {
        return parsed.optString("type");
    }

    public String getPrice() {
        return parsed.optString("price");
    }

    public String getPriceCurrencyCode() {
        return parsed.optString("price_currency_code");
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
