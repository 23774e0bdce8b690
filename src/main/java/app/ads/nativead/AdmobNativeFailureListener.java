/*
 * Reacts to a failed native ad request by logging the error and, once the renderer's loader
 * reports it is no longer loading, marking the renderer's loading as done.
 */
package app.ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobNativeFailureListener extends AdListener {
    public final AdmobNativeAd renderer;

    public AdmobNativeFailureListener(AdmobNativeAd renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("AdmobNativeAd", "onAdFailedToLoad:101 " + (error != null ? error.getMessage() : null));
        Intrinsics.checkNotNull(renderer.adLoader);
        boolean loading;
        // A failure from isLoading is logged and treated as not loading, so loadingDone is still
        // set rather than left false.
        try {
            loading = renderer.adLoader.isLoading();
        } catch (RuntimeException e) {
            Log.e("AdmobNativeAd", "Failed to check if ad is loading.", e);
            loading = false;
        }
        if (!loading) {
            renderer.loadingDone = true;
        }
    }


    @Override
    public void onAdClicked() {
    }
}
