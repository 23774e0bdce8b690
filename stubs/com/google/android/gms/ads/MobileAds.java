// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can't be had here.
// There is no ad server: initializing only records that it happened.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static synchronized void initialize(Context context) {
        initialized = true;
    }
}
