/*
 * Chooses ad network implementations from the integer adType given at construction. Creating an
 * agent starts the chosen SDK immediately. The interstitial and the Admob native ad are built
 * lazily and then reused. Each banner request, and each Facebook native request, returns a new
 * object.
 */
package com.draranor.adhelper

import android.content.Context
import app.ads.AdContainerLoader
import app.ads.AdSdkInitializer
import app.ads.AdLifecycle
import app.ads.banner.AdmobBannerAd
import app.ads.banner.FacebookBannerAd
import app.ads.interstitial.AdmobInterstitialAd
import app.ads.interstitial.FacebookInterstitialAd
import app.ads.init.AdmobSdkInitializer
import app.ads.init.AudienceNetworkInitializer
import app.ads.nativead.AdmobNativeAd
import app.ads.nativead.FacebookNativeAd

/**
 * adType 0 selects the Admob SDK initializer and interstitial; any other value selects the Facebook ones.
 */
class AdAgent(context: Context, val adType: Int) {

    private val sdkInitializer: AdSdkInitializer by lazy {
        if (adType == 0) {
            AdmobSdkInitializer()
        } else {
            AudienceNetworkInitializer()
        }
    }

    /**
     * Renamed so the private getter does not clash with getInterstitialAd() on the JVM.
     */
    @get:JvmName("lazyInterstitialAd")
    private val interstitialAd: AdLifecycle by lazy {
        if (adType == 0) {
            AdmobInterstitialAd(context)
        } else {
            FacebookInterstitialAd(context)
        }
    }

    /**
     * Runs at construction, so the lazy sdkInitializer is created immediately here rather than on first
     * use.
     */
    init {
        sdkInitializer.initialize(context)
    }

    val admobNativeAd: AdmobNativeAd by lazy {
        AdmobNativeAd(context)
    }

    /**
     * Here adType 0 yields a new FacebookNativeAd, and any other value yields the cached
     * admobNativeAd.
     */
    fun getNativeAd(context: Context): AdContainerLoader {
        return if (adType == 0) {
            FacebookNativeAd()
        } else {
            admobNativeAd
        }
    }

    /**
     * Here adType 0 yields a Facebook banner, and every call builds a new one.
     */
    fun getBannerAd(context: Context, adSize: BannerAd.AdSize): BannerAd {
        return if (adType == 0) {
            FacebookBannerAd(adSize)
        } else {
            AdmobBannerAd(context, adSize)
        }
    }

    fun getInterstitialAd(): AdLifecycle {
        return interstitialAd
    }

}
