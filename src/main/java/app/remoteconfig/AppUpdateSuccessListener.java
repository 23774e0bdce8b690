/*
 * Handles the result of a Play Core update-info request. It records that a check happened and,
 * when an update is available and allowed, starts the update flow on the held activity. The
 * options are built twice: once only to ask isUpdateTypeAllowed, and once to launch the flow.
 */
package app.remoteconfig;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
  public final Activity activity;
  public final AppUpdateManager appUpdateManager;

  @Override
  public void onSuccess(AppUpdateInfo appUpdateInfo) {
    // Set before any test, so the flag is true even when no update is found or the flow never
    // starts.
    UpdateState.updateChecked = true;
    Log.d("AppUpdateHelper", "updateAppIfNeeded: " + appUpdateInfo);
    // Any updateAvailability other than 2 ends the callback here.
    if (appUpdateInfo.updateAvailability() == 2) {
      Integer updateType = 1;
      Boolean forceUpdate = false;
      StringBuilder missing = new StringBuilder("");
      if (updateType == null) {
        missing.append(" appUpdateType");
      }

      if (forceUpdate == null) {
        missing.append(" allowAssetPackDeletion");
      }

      if (!missing.toString().isEmpty()) {
        throw new IllegalStateException(missing.length() != 0 ? "Missing required properties:".concat(missing.toString()) : new String("Missing required properties:"));
      } else {
        // The first option, built with false, is only a lookup; the flow proceeds only when that
        // update type is allowed.
        boolean updatePossibleFlag = appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(false).build());
        if (updatePossibleFlag) {
          Activity currentActivity = activity;
          // A destroyed or finishing activity cannot host the flow, so the update is skipped with
          // no retry.
          if (!currentActivity.isDestroyed() && !currentActivity.isFinishing()) {
            AppUpdateManager updateManager = appUpdateManager;
            Activity targetActivity = activity;
            Integer immediateType = 1;
            forceUpdate = true;
            StringBuilder missingImmediate = new StringBuilder("");

            if (immediateType == null) {
              missingImmediate.append(" appUpdateType");
            }
            if (forceUpdate == null) {
              missingImmediate.append(" allowAssetPackDeletion");
            }
            if (!missingImmediate.toString().isEmpty()) {
              throw new IllegalStateException(missingImmediate.length() != 0 ? "Missing required properties:".concat(missingImmediate.toString()) : new String("Missing required properties:"));
            } else {
              // The activity later receives the flow's outcome in onActivityResult under request
              // code 112.
              updateManager.startUpdateFlowForResult(appUpdateInfo, targetActivity, AppUpdateOptions.newBuilder(immediateType).setAllowAssetPackDeletion(true).build(), 112);
            }
          }
        }

      }
    }
  }

  /**
   * Neither argument is checked; activity must be non-null whenever an allowed update reaches the
   * liveness test.
   */
  public AppUpdateSuccessListener(Activity activity, AppUpdateManager appUpdateManager) {
    this.activity = activity;
    this.appUpdateManager = appUpdateManager;
  }
}
