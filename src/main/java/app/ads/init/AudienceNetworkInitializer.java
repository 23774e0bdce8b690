package app.ads.init;

import android.content.Context;

import app.ads.AdDisposable;

import com.facebook.ads.AudienceNetworkAds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calling dispose here initializes the Audience Network SDK with the given context.
 */
public final class AudienceNetworkInitializer implements AdDisposable {
    @Override
    public void dispose(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AudienceNetworkAds.initialize(context);
    }
}
