/*
 * Shows a Facebook ads banner: loadInto reads the placement id from a string resource, builds an
 * AdView sized from the adSize enum, adds it to the container and starts loading. The view is kept
 * in adView so destroy can release it, and destroy before loadInto does nothing. getHeightInPixels
 * reuses the same size mapping.
 */
package app.ads.banner;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.draranor.adhelper.BannerAd;

public final class FacebookBannerAd implements BannerAd {
    public AdView adView;
    public final BannerAd.AdSize adSize;

    public FacebookBannerAd(BannerAd.AdSize adSize) {
        this.adSize = adSize;
    }

    @Override // com.draranor.adhelper.BannerAd
    public void destroy(Context context) {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override // com.draranor.adhelper.BannerAd
    public void loadInto(Context context, ViewGroup adContainer) {
        Resources resources = context.getResources();
        Context applicationContext = context.getApplicationContext();
        // A missing fan_banner_placement string gives identifier 0, so getString throws.
        String placementId = context.getString(resources.getIdentifier("fan_banner_placement", "string", applicationContext.getPackageName()));
        AdView adView = new AdView(context, placementId, getAdSize());
        this.adView = adView;
        adContainer.addView(adView);
        adView.loadAd();
    }

    public final com.facebook.ads.AdSize getAdSize() {
        com.facebook.ads.AdSize adSize;
        int ordinal = this.adSize.ordinal();
        // Ordinal 1 gives the 90dp banner, ordinal 2 the 250dp rectangle, and any other ordinal
        // the 50dp banner.
        if (ordinal != 1) {
            if (ordinal != 2) {
                adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            } else {
                adSize = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
            }
        } else {
            adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
        }
        return adSize;
    }

    @Override // com.draranor.adhelper.BannerAd
    public int getHeightInPixels() {
        float height = getAdSize().getHeight();
        Resources system = Resources.getSystem();
        // Height is in dp, so at density 2.0 a 50dp banner gives 100 pixels, and the cast
        // truncates any fraction.
        return (int) (system.getDisplayMetrics().density * height);
    }
}
