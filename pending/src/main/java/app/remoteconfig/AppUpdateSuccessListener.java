package app.remoteconfig;

import android.app.Activity;
import android.util.Log;

import d.f.b.d.a.a.r;
import d.f.b.d.a.a.s;

/**
 * Handles an update-info result: records that a check happened, then may start an update flow from
 * the held activity.
 */
public final class AppUpdateSuccessListener<ResultT> implements d.f.b.d.a.h.b {
  public final Activity activity;
  public final d.f.b.d.a.a.b appUpdateManager;

  @Override
  public void a(Object any) {
    d.f.b.d.a.a.a appUpdateInfo = (d.f.b.d.a.a.a) any;
    // Set before any branch, so it records that a result arrived whatever that result was.
    UpdateState.updateChecked = true;
    Log.d("AppUpdateHelper", "updateAppIfNeeded: " + appUpdateInfo);
    if (((r) appUpdateInfo).c == 2) {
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
        // The first option, built with false, is only a lookup; the flow proceeds only when it
        // returns non-null.
        boolean updatePossibleFlag = appUpdateInfo.a(new s(updateType, false)) != null;
        if (updatePossibleFlag) {
          Activity currentActivity = activity;
          // A destroyed or finishing activity cannot host the update flow, so nothing is started
          // then.
          if (!currentActivity.isDestroyed() && !currentActivity.isFinishing()) {
            d.f.b.d.a.a.b updateManager = appUpdateManager;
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
              // The option passed here is built with true, unlike the lookup above; 112 comes back
              // with the result.
              updateManager.a(appUpdateInfo, targetActivity, new s(immediateType, true), 112);
            }
          }
        }

      }
    }
  }

  public AppUpdateSuccessListener(Activity activity, d.f.b.d.a.a.b appUpdateManager) {
    this.activity = activity;
    this.appUpdateManager = appUpdateManager;
  }
}
