// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which can't be had here.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
