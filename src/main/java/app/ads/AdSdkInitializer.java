package app.ads;

import android.content.Context;

/**
 * Implementations start an ad SDK with the given context.
 */
public interface AdSdkInitializer {
    /**
     * Each implementation starts its own ad SDK with this context.
     */
    void initialize(Context context);
}
