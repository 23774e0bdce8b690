// Stand-in for Play Core in-app updates (com.google.android.play:core), which can't be had here.
// There is no store, so no update is ever available and no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    public Task<Integer> startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) {
        return new Task<>(Activity.RESULT_CANCELED);
    }
}
