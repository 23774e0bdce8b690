/*
 * Process-wide flag that AppUpdateSuccessListener sets once an update check returns.
 */
package app.remoteconfig;

public final class UpdateState {
    public static final  UpdateState instance = new UpdateState();
    public static boolean updateChecked = false;
}
