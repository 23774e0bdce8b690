package app.ads.nativead;

import android.content.Context;
import android.view.ViewGroup;

import d.f.b.b.a.t.j_2;

import l.s.b.o_2;

/**
 * Hands a loaded native ad to the renderer, which shows it in the given container.
 */
public final class NativeAdBinder implements j_2.a {

    public final NativeAdRenderer renderer;
    public final Context context;
    public final ViewGroup container;
    public final int index;

    /**
     * index is handed to showNativeAd unchanged.
     */
    public NativeAdBinder(NativeAdRenderer renderer, Context context, ViewGroup container, int index) {
        this.renderer = renderer;
        this.context = context;
        this.container = container;
        this.index = index;
    }

    /**
     * Unlike AdmobNativeLoadListener, this does not add the ad to renderer.nativeAds or update
     * loadingDone.
     */
    @Override
    public final void a(j_2 unifiedNativeAd) {
        o_2.d(unifiedNativeAd, "unifiedNativeAd");
        this.renderer.showNativeAd(this.context, this.container, unifiedNativeAd, this.index);
    }

}
