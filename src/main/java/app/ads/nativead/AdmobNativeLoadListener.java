/*
 * Collects each native ad the renderer's loader delivers into the renderer's nativeAds list and
 * sets loadingDone once the loader stops loading, sharing that flag with the failure listener.
 */
package app.ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobNativeLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdmobNativeAd renderer;

    public AdmobNativeLoadListener(AdmobNativeAd renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        Log.d("AdmobNativeAd", "onUnifiedNativeAdLoaded: ");
        Intrinsics.checkNotNull(renderer.nativeAds);
        // The ad is stored before the loading check, so the final ad is already in the list when
        // loadingDone turns true.
        renderer.nativeAds.add(unifiedNativeAd);
        Intrinsics.checkNotNull(renderer.adLoader);
        boolean loading;
        try {
            loading = renderer.adLoader.isLoading();
        } catch (RuntimeException e) {
            Log.e("AdmobNativeAd", "Failed to check if ad is loading.", e);
            loading = false;
        }
        // The loader has delivered all requested ads.
        if (!loading) {
            renderer.loadingDone = true;
        }
    }

}
