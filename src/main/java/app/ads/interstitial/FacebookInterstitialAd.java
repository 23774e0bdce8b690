/*
 * Loads one Audience Network interstitial per load call and shows it when the SDK reports it
 * loaded. Each load first destroys the previous ad through destroy, then makes the new ad current.
 * onAdLoaded shows an ad only while it is still current and the user is not premium, so a replaced
 * or destroyed ad is not shown.
 */
package app.ads.interstitial;

import android.content.Context;
import android.util.Log;

import app.ads.AdLifecycle;
import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;

/**
 * Audience Network interstitial: load fetches one and shows it once it has loaded, unless the user
 * is premium.
 */
public final class FacebookInterstitialAd implements AdLifecycle {
    public final Context context;
    public InterstitialAd interstitialAd;

    public FacebookInterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public void load(Context context) {
        if (MediaPickerState.isPremium()) {
            return;
        }
        // Releasing the earlier ad before the field is replaced means at most one ad object is
        // held at a time.
        destroy(context);
        InterstitialAd ad = new InterstitialAd(context, context.getString(R.string.fan_interstitial_placement));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                // Premium is checked again because it can change while the request is pending.
                if (interstitialAd == ad && !MediaPickerState.isPremium()) {
                    ad.show();
                }
            }

            @Override
            public void onError(Ad failed, AdError error) {
                Log.d("FacebookInterstitialAd", "onError: " + error.getErrorMessage());
            }
        });
        interstitialAd = ad;
        ad.loadAd();
    }

    @Override
    public void destroy(Context context) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }
}
