// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
// There is no ad server: initializing only records that it happened.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
