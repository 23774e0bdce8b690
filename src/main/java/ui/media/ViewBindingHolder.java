/*
 * View holder that keeps a view binding and hands that binding's root view to RecyclerView as the
 * row.
 */
package ui.media;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public ViewBindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
