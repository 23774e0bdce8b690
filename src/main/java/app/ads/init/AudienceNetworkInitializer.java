/*
 * Implements the shared ad SDK initializer interface for Audience Network, rejecting a null
 * context before passing it straight to the SDK's static initializer.
 */
package app.ads.init;

import android.content.Context;

import app.ads.AdSdkInitializer;

import com.facebook.ads.AudienceNetworkAds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Initializes the Audience Network SDK with the given context.
 */
public final class AudienceNetworkInitializer implements AdSdkInitializer {
    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AudienceNetworkAds.initialize(context);
    }
}
