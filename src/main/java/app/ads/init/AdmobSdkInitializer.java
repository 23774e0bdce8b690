package app.ads.init;

import android.content.Context;

import app.ads.AdDisposable;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobSdkInitializer implements AdDisposable {
    @Override
    public void dispose(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call starts the SDK; later calls do nothing.
        MobileAds.initialize(context);
    }
}
