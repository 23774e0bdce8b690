package app.ads.nativead;

import android.os.RemoteException;
import android.util.Log;

import d.f.b.b.a.l_2;

import l.s.b.o_2;

public final class AdmobNativeFailureListener extends d.f.b.b.a.b {
    public final NativeAdRenderer renderer;

    public AdmobNativeFailureListener(NativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * A failure also ends the batch once the loader is idle; nothing is added to nativeAds.
     */
    @Override
    public void d(l_2 error) {
        Log.d("AdmobNativeAd", "onAdFailedToLoad:101 " + (error != null ? error.b : null));
        o_2.c(renderer.adLoader);
        boolean loading;
        try {
            loading = renderer.adLoader.b.F();
        } catch (RemoteException e) {
            i.b0.c.D2("Failed to check if ad is loading.", e);
            // A failed check counts as finished loading.
            loading = false;
        }
        if (!loading) {
            renderer.loadingDone = true;
        }
    }


    @Override
    public void r() {
    }
}
