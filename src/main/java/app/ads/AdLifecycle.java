/*
 * Declares paired load and destroy steps for an ad, each given a context.
 */
package app.ads;

import android.content.Context;

public interface AdLifecycle {

    void load(Context context);

    void destroy(Context context);
}
