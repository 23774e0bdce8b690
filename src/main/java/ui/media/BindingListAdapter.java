/*
 * Generic RecyclerView adapter base that keeps its rows in a mutable list and builds each holder
 * from a view-binding inflate function supplied by the subclass. onCreateViewHolder wraps the
 * inflated binding in a ViewBindingHolder, and onBindViewHolder passes that binding and the item
 * at the position to the subclass's bind. Callers edit items directly and must notify the adapter
 * themselves.
 */
package ui.media;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

public abstract class BindingListAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<ViewBindingHolder<B>> {
    public final Function3<LayoutInflater, ViewGroup, Boolean, B> inflate;
    public LayoutInflater inflater;
    public final List<T> items;

    public BindingListAdapter(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate) {
        // An unchecked cast narrows the wildcard function to exact types so it can be stored and
        // invoked.
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, B>) (Function3) inflate;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // No additional handling on data changes.
            }
        });
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final ViewBindingHolder<B> holder, final int position) {
        bind(holder.binding, this.items.get(position));
    }

    @Override
    public ViewBindingHolder<B> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (this.inflater == null) {
            // The inflater is created once from the first parent's context and reused for every
            // later holder.
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        // False keeps the row unattached, because RecyclerView attaches it itself.
        B binding = this.inflate.invoke(this.inflater, parent, Boolean.FALSE);
        return new ViewBindingHolder<B>(binding);
    }

    protected abstract void bind(final B binding, final T item);

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
