package app.ads.init;

import android.content.Context;

import app.ads.AdSdkInitializer;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobSdkInitializer implements AdSdkInitializer {
    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call starts the SDK; later calls do nothing.
        MobileAds.initialize(context);
    }
}
