package app.callback;

/**
 * onProgress reports progress against max, for example 3 of 10; onCompleted follows the last
 * item.
 */
public abstract class ProgressCallback {
    public abstract void onStarted();
    public abstract void onProgress(int progress, int max);
    public abstract void onCompleted();
}
