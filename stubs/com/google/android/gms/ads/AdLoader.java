// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't be had here.
// Loads no native ad: each load reports no fill to the ad listener given and then stops loading.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final AdListener adListener;
    private int pending;

    AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public synchronized boolean isLoading() {
        return pending > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public synchronized void loadAds(AdRequest request, int count) {
        pending += count;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                pending -= count;
            }
            if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is dropped, unlike the real loader, which hands it each loaded ad.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
