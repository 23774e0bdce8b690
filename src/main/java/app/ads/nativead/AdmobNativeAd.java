/*
 * Serves Google Mobile Ads native ads into containers. The constructor starts a batch request
 * through adLoader, whose listeners fill nativeAds and set loadingDone. show cycles through
 * whatever has arrived, with shownCount as a running index. When nothing has arrived yet, it
 * builds a one-off loader whose NativeAdBinder receives a single ad for that container.
 * showNativeAd is the shared last step: it inflates the template, binds the ad's text and media
 * views and swaps the result into the container.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdContainerLoader;
import app.ads.AdResourceIds;
import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * AdMob native ads. Construction preloads a batch into nativeAds (AdmobNativeLoadListener /
 * AdmobNativeFailureListener set loadingDone when the loader is idle). show puts the next preloaded
 * ad into the container, or loads one for it through NativeAdBinder. A premium user gets none.
 */
public final class AdmobNativeAd implements AdContainerLoader {
    /**
     * Number of ads asked for in the single batch request made at construction.
     */
    public static final int PRELOAD_COUNT = 3;

    public AdLoader adLoader;
    public List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    public boolean loadingDone;
    /**
     * Counts every non-premium show call, whether a preloaded ad was used or a single ad was
     * requested.
     */
    public int shownCount;

    public AdmobNativeAd(Context context) {
        adLoader = new AdLoader.Builder(context, context.getString(R.string.admob_native_unit))
                .forUnifiedNativeAd(new AdmobNativeLoadListener(this))
                .withAdListener(new AdmobNativeFailureListener(this))
                .build();
        if (!MediaPickerState.isPremium()) {
            adLoader.loadAds(new AdRequest.Builder().build(), PRELOAD_COUNT);
        }
    }

    @Override
    public void show(Context context, ViewGroup container) {
        if (MediaPickerState.isPremium()) {
            return;
        }
        // Post-increment: the first show uses index 0, the next 1, and so on.
        int index = shownCount++;
        if (!nativeAds.isEmpty()) {
            // The modulo wraps the index over what has arrived. With 3 ads preloaded, indexes 0,
            // 1, 2, 3 pick ads 0, 1, 2, 0; with only 2 arrived, index 3 picks ad 1.
            showNativeAd(context, container, nativeAds.get(index % nativeAds.size()), index);
            return;
        }
        // Nothing preloaded yet (the batch is still running, failed, or was skipped for a premium
        // user at construction), so request one ad just for this container. NativeAdBinder is
        // given this loader, the context, the container and the index.
        new AdLoader.Builder(context, context.getString(R.string.admob_native_unit))
                .forUnifiedNativeAd(new NativeAdBinder(this, context, container, index))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AdmobNativeAd", "onAdFailedToLoad: " + error.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the native template with the ad and puts it into the container in place of what was
     * there. index counts the ads shown by this loader.
     */
    public void showNativeAd(Context context, ViewGroup container, UnifiedNativeAd ad, int index) {
        if (MediaPickerState.isPremium()) {
            return;
        }
        Log.d("AdmobNativeAd", "showNativeAd: " + index);
        // Inflated with attachToRoot false, so the view is added only after the ad is bound below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.admob_native_ad, container, false);
        TextView headline = adView.findViewById(AdResourceIds.primary);
        headline.setText(ad.getHeadline());
        // Each asset view is registered with the UnifiedNativeAdView so the SDK can track it;
        // setNativeAd comes after all asset views are set.
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(AdResourceIds.body);
        body.setText(ad.getBody());
        adView.setBodyView(body);
        TextView callToAction = adView.findViewById(AdResourceIds.cta);
        callToAction.setText(ad.getCallToAction());
        adView.setCallToActionView(callToAction);
        adView.setMediaView(adView.findViewById(AdResourceIds.media_view));
        adView.setNativeAd(ad);
        // Removing first leaves exactly one view in the container, replacing an earlier ad or
        // anything else it held.
        container.removeAllViews();
        container.addView(adView);
    }
}
