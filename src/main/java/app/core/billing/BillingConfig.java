package app.core.billing;

import java.util.List;

/**
 * What BillingManager needs to know about the app's products: the subscription and one-time
 * (lifetime) product ids, and the Base64 RSA public key that purchases are verified with.
 */
public interface BillingConfig {
    List<String> getSubscriptionSkus();

    /**
     * One-time product ids, listed apart from the subscription ids.
     */
    List<String> getLifetimeSkus();

    String getPublicKey();
}
