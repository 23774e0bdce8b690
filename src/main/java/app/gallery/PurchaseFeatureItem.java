/*
 * Pairs a drawable resource id with a title for one purchase feature entry. There is no
 * constructor, so drawableRes starts at 0 and title at null until a caller assigns them.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFeatureItem {
    public int drawableRes;
    public String title;

    @Override
    public String toString() {
        return "PurchaseFeatureItem(drawableRes=0, title=null)";
    }

    @Override
    public int hashCode() {
        return 0 * 31 + 0;
    }

    /**
     * Another PurchaseFeatureItem counts as equal when its drawableRes and title match this one's.
     */
    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type returns false, and
        // Intrinsics.areEqual lets two null titles match.
        if (this != other) {
            boolean equal;
            if (other instanceof PurchaseFeatureItem) {
                PurchaseFeatureItem item = (PurchaseFeatureItem) other;
                if (item.drawableRes == this.drawableRes && Intrinsics.areEqual(this.title, item.title)) {
                    equal = true;
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }

            return equal;
        } else {
            return true;
        }
    }
}
