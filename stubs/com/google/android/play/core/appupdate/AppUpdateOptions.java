// Stand-in for Play Core in-app updates (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * These are public fields here, while the library exposes them as the methods appUpdateType()
     * and allowAssetPackDeletion().
     */
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static class Builder {
        private final int appUpdateType;
        private boolean allowAssetPackDeletion;

        Builder(int appUpdateType) {
            this.appUpdateType = appUpdateType;
        }

        public Builder setAllowAssetPackDeletion(boolean allow) {
            allowAssetPackDeletion = allow;
            return this;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions(appUpdateType, allowAssetPackDeletion);
        }
    }
}
