// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
// Every load ends here: the listener given, if any, hears "no fill" on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static void report(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
