package app.core;

/**
 * Receives the result of a permission request forwarded by the activity.
 */
public abstract class PermissionResultHandler {
    /**
     * Called with the request code, the requested permissions and their grant results.
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public abstract void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
