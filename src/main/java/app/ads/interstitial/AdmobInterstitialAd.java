/*
 * Loads one Google Mobile Ads interstitial per load call and shows it from the load callback, so
 * the ad appears as soon as it is ready. The interstitialAd field marks the current ad. onAdLoaded
 * shows an ad only while it is still that one, and destroy clears the field, so a load that
 * finishes after destroy or after a newer load is not shown.
 */
package app.ads.interstitial;

import android.content.Context;
import android.util.Log;

import app.ads.AdLifecycle;
import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob interstitial: load fetches one and shows it once it has loaded, unless the user is premium.
 */
public final class AdmobInterstitialAd implements AdLifecycle {
    public final Context context;
    public InterstitialAd interstitialAd;

    public AdmobInterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public void load(Context context) {
        if (MediaPickerState.isPremium()) {
            return;
        }
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.admob_interstitial_unit));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Premium is checked again here because it can change while the request is in
                // flight.
                if (interstitialAd == ad && !MediaPickerState.isPremium()) {
                    ad.show();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AdmobInterstitialAd", "onAdFailedToLoad: " + error.getMessage());
            }
        });
        interstitialAd = ad;
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void destroy(Context context) {
        // Clearing the field is enough to keep a pending load from showing, since onAdLoaded
        // compares against it.
        interstitialAd = null;
    }
}
