package app.ads;

import android.content.Context;

/**
 * Implementations release whatever they hold for the given context.
 */
public interface AdDisposable {
    void dispose(Context context);
}
