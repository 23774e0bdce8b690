package app.billing.purchase;

import kotlin.jvm.internal.Intrinsics;

/**
 * This model class represents the properties provided for the successfully
 * purchased item.
 * Attributes:
 *     @param orderId               ID related to this purchase.
 *     @param packageName           package name of seller application.
 *     @param productId             product ID for which this purchase is made.
 *     @param purchaseTime          purchased time
 *     @param purchaseState         purchase state
 *     @param purchaseToken         token that identifies the purchase
 *     @param autoRenewing          indicates if the purchase is auto-renewing
 *     @param acknowledged          indicates acknowledgement status after purchase
 *     @param originalJson          original purchase data, may be null.
 */

public final class PurchasedItem {
    public final String orderId;
    public final String packageName;
    public final String productId;
    public final long purchaseTime;
    public final int purchaseState;
    public final String purchaseToken;
    public final boolean autoRenewing;
    public final boolean acknowledged;
    public final String originalJson;

    public PurchasedItem(
            String orderId, String packageName, String productId, long purchaseTime,
            int purchaseState, String purchaseToken, boolean autoRenewing,
            boolean acknowledged, String originalJson) {
        // originalJson is the only reference parameter not passed to Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
        this.originalJson = originalJson;
    }

    /**
     * Return true if the given object has the same property values with the current one.
     *
     * @param object       Object to compare with current PurchasedItemModel.
     */

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so an instanceof check keeps equals symmetric; no subclass can
        // compare differently.
        if (!(object instanceof PurchasedItem)) {
            return false;
        }
        PurchasedItem other = (PurchasedItem) object;
        return Intrinsics.areEqual(orderId, other.orderId)
                && Intrinsics.areEqual(packageName, other.packageName)
                && Intrinsics.areEqual(productId, other.productId)
                && purchaseTime == other.purchaseTime
                && purchaseState == other.purchaseState
                && Intrinsics.areEqual(purchaseToken, other.purchaseToken)
                && autoRenewing == other.autoRenewing
                && acknowledged == other.acknowledged
                && Intrinsics.areEqual(originalJson, other.originalJson);
    }

    @Override
    public int hashCode() {
        int orderIdResult = (orderId != null) ? orderId.hashCode() : 0;
        int packageNameResult = (packageName != null) ? packageName.hashCode() : 0;
        int productIdResult = (productId != null) ? productId.hashCode() : 0;
        // Folds the 64-bit time into an int by XORing its high and low halves. For example,
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        int purchaseTimeResult = (int) (purchaseTime ^ (purchaseTime >>> 32));
        int purchaseTokenResult = (purchaseToken != null) ? purchaseToken.hashCode() : 0;
        int originalJsonResult = (originalJson != null) ? originalJson.hashCode() : 0;

        // Unrolled 31-based fold. It works out to orderId·31^8 + packageName·31^7 + … +
        // acknowledged·31 + originalJson, with int overflow wrapping. Every field compared in
        // equals feeds in here, so equal items hash equally. Keep the two methods in step when
        // adding fields.
        int result = 31 * orderIdResult;
        result = 31 * (result + packageNameResult);
        result = 31 * (result + productIdResult);
        result = 31 * (result + purchaseTimeResult);
        result = 31 * (result + purchaseState);
        result = 31 * (result + purchaseTokenResult);
        result = 31 * (result + (autoRenewing ? 1 : 0));
        result = 31 * (result + (acknowledged ? 1 : 0));
        // The last term is added without a multiply so that originalJson carries weight 1.
        result = result + originalJsonResult;
        return result;
    }

    @Override
    public String toString() {
        // The output includes purchaseToken and the raw originalJson, so any log of this string
        // carries them.
        return "PurchasedItemModel(orderId=" + orderId + ", packageName=" + packageName +
                ", productId=" + productId + ", purchaseTime=" + purchaseTime +
                ", purchaseState=" + purchaseState + ", purchaseToken=" + purchaseToken +
                ", autoRenewing=" + autoRenewing + ", acknowledged=" + acknowledged +
                ", originalJson=" + originalJson + ")";
    }
}
