/*
 * Wraps a ViewBinding as a RecyclerView holder whose item view is the binding's root, and keeps
 * the binding for access to its child views.
 */
package app.media.list;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder{

    public final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");

        this.binding = binding;
    }

}
