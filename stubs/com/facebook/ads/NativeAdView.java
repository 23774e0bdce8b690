// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
// Renders a loaded native ad; as none ever loads here, it is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new FrameLayout(context);
    }
}
