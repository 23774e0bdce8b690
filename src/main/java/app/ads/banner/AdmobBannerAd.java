/*
 * Wraps a Google Mobile Ads banner behind the BannerAd contract. The caller builds it with a
 * context and one of BannerAd's sizes. loadInto creates a fresh AdView, attaches it to a container
 * and starts a request, and destroy releases the last view created. getAdSize maps the BannerAd
 * size onto the SDK's AdSize, and getHeightInPixels reuses that mapping, so the height can be read
 * before any load.
 */
package app.ads.banner;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.draranor.adhelper.BannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob banner. The requested size is fixed at construction, and the view is created on each load.
 * A premium user gets no banner.
 */
public final class AdmobBannerAd implements BannerAd {
    public final Context context;
    public final BannerAd.AdSize adSize;
    /**
     * Null until the first loadInto for a non-premium user; destroy does nothing while it is null.
     */
    public AdView adView;

    public AdmobBannerAd(Context context, BannerAd.AdSize adSize) {
        this.context = context;
        this.adSize = adSize;
    }

    @Override // com.draranor.adhelper.BannerAd
    public void destroy(Context context) {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override // com.draranor.adhelper.BannerAd
    public void loadInto(Context context, ViewGroup adContainer) {
        if (MediaPickerState.isPremium()) {
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner_unit));
        adView.setAdSize(getAdSize());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AdmobBannerAd", "onAdFailedToLoad: " + error.getMessage());
            }
        });
        this.adView = adView;
        // The view is added to the container before loadAd, so it takes its place even if the
        // request then fails; a failure is only logged.
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public com.google.android.gms.ads.AdSize getAdSize() {
        switch (adSize) {
            case BANNER:
                return com.google.android.gms.ads.AdSize.BANNER;
            case LARGE_BANNER:
                return com.google.android.gms.ads.AdSize.LARGE_BANNER;
            case MEDIUM_RECTANGLE:
                return com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE;
            // Any other BannerAd.AdSize value falls back to the SDK's SMART_BANNER.
            default:
                return com.google.android.gms.ads.AdSize.SMART_BANNER;
        }
    }

    @Override // com.draranor.adhelper.BannerAd
    public int getHeightInPixels() {
        // Converts with the constructor's context, not the one passed to loadInto.
        return getAdSize().getHeightInPixels(context);
    }
}
