/*
 * Click listener for one finished-compression row; it forwards the bound item and the clicked view
 * to the owning adapter's two-argument callback.
 */
package app.list.click;

import android.view.View;

import app.compression.dao.FinishedCompressionInfo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SuccessListAdapter owner;

    public ItemClickListener(
            SuccessListAdapter owner, FinishedCompressionInfo item
    ) {
        this.owner = owner;
        this.item = item;
    }

    public final FinishedCompressionInfo item;


    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so one set or cleared on the adapter after this
        // listener was made still applies; null makes the click do nothing.
        Function2 listener = this.owner.itemClickListener;
        if (listener != null) {
            FinishedCompressionInfo item = this.item;
            Intrinsics.checkNotNullExpressionValue(item, "item");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            listener.invoke(item, view);
        }

    }
}
