/*
 * Captures a renderer, context, target container and index at construction, then forwards each ad
 * the SDK delivers to the renderer's showNativeAd, together with those stored values, so one
 * binder serves one container slot.
 */
package app.ads.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands a loaded native ad to the renderer, which shows it in the given container.
 */
public final class NativeAdBinder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdmobNativeAd renderer;
    public final Context context;
    public final ViewGroup container;
    public final int index;

    public NativeAdBinder(AdmobNativeAd renderer, Context context, ViewGroup container, int index) {
        this.renderer = renderer;
        this.context = context;
        this.container = container;
        this.index = index;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A null ad throws here, before showNativeAd runs, so the container is left unchanged.
        Intrinsics.checkNotNullExpressionValue(unifiedNativeAd, "unifiedNativeAd");
        this.renderer.showNativeAd(this.context, this.container, unifiedNativeAd, this.index);
    }

}
