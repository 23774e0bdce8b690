/*
 * Declares a single callback that places an ad inside a given view group.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

public interface AdContainerLoader {

    void show(Context context, ViewGroup viewGroup);

}
