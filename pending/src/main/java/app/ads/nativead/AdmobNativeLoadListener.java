package app.ads.nativead;

import android.os.RemoteException;
import android.util.Log;

import d.f.b.b.a.t.j_2;

import l.s.b.o_2;

public final class AdmobNativeLoadListener implements j_2.a {

    public final NativeAdRenderer renderer;

    public AdmobNativeLoadListener(NativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Every delivered ad is kept in renderer.nativeAds; loadingDone flips only after the loader
     * reports no pending ads.
     */
    @Override
    public void a(j_2 unifiedNativeAd) {
        Log.d("AdmobNativeAd", "onUnifiedNativeAdLoaded: ");
        o_2.c(renderer.nativeAds);
        renderer.nativeAds.add(unifiedNativeAd);
        o_2.c(renderer.adLoader);
        boolean loading;
        try {
            loading = renderer.adLoader.b.F();
        } catch (RemoteException e) {
            i.b0.c.D2("Failed to check if ad is loading.", e);
            // If the status check fails, loading counts as finished so loadingDone cannot stay
            // false forever.
            loading = false;
        }
        // The loader has delivered all requested ads.
        if (!loading) {
            renderer.loadingDone = true;
        }
    }

}
