// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
// Never loads, so there is nothing to render.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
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
