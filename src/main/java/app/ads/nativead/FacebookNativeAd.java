/*
 * Loads a fresh Audience Network native ad on every show call. Once it has loaded, the ad is
 * rendered with the SDK's NativeAdView template into the given container. The nativeAd field keeps
 * only the latest ad, and the previous one is destroyed at the start of the next show.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.ads.AdContainerLoader;
import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

/**
 * Audience Network native ad: show loads one and puts it into the container once it has loaded,
 * unless the user is premium.
 */
public final class FacebookNativeAd implements AdContainerLoader {
    public NativeAd nativeAd;

    @Override
    public void show(Context context, ViewGroup container) {
        if (MediaPickerState.isPremium()) {
            return;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        NativeAd ad = new NativeAd(context, context.getString(R.string.fan_native_placement));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                // Premium is checked again because it can change while the request is pending;
                // emptying the container makes the rendered ad replace whatever it held.
                if (!MediaPickerState.isPremium()) {
                    container.removeAllViews();
                    container.addView(NativeAdView.render(context, ad));
                }
            }

            @Override
            public void onError(Ad failed, AdError error) {
                Log.d("FacebookNativeAd", "onError: " + error.getErrorMessage());
            }
        });
        nativeAd = ad;
        ad.loadAd();
    }
}
