// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
// A banner view that stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    /**
     * placementId and adSize are ignored here, unlike the real banner.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        NoFill.report(this, adListener);
    }

    @Override
    public void destroy() {
        adListener = null;
    }
}
