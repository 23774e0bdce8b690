package app.callback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemClickHandler {
    public abstract void bind(View view, Object item);

    /**
     * The default does nothing beyond Intrinsics.e on both arguments.
     */
    public void onItemClick(View view, Object item) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
