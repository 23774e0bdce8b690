// Stand-in for Play Core in-app updates (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** UPDATE_NOT_AVAILABLE: there is no store to offer one. */
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
