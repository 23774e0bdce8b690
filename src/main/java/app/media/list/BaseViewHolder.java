package app.media.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /** The selection observer of the item bound last; a new bind removes it first. */
    public androidx.lifecycle.Observer selectionObserver;

    /**
     * RecyclerView.ViewHolder rejects a null view before this check runs.
     */
    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
