package app.ads.init;

import android.content.Context;

import app.ads.AdDisposable;

import com.facebook.ads.AudienceNetworkAds;

import l.s.b.o_2;

/**
 * Calling dispose here initializes the Audience Network SDK with the given context.
 */
public final class AudienceNetworkInitializer implements AdDisposable {
    @Override
    public void dispose(Context context) {
        o_2.e(context, "context");
        AudienceNetworkAds.initialize(context);
    }
}
