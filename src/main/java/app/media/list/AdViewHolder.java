/*
 * Wraps an ad row's root LinearLayout as a list row holder.
 */
package app.media.list;

import app.ui.binding2.AdBinding;

public final class AdViewHolder extends BaseViewHolder {
    public AdViewHolder(AdBinding adBinding) {
        super(adBinding.root);
    }
}
