/*
 * Base RecyclerView adapter whose rows are view bindings. onCreateViewHolder builds a binding
 * through the supplied inflate function, and onBindViewHolder passes it, with the item at that
 * position, to the subclass's bindItem. updateItems replaces the whole list and redraws.
 */
package app.media.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

@SuppressLint("NotifyDataSetChanged")
public abstract class ViewBindingAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter<BindingViewHolder<?>> {
    public LayoutInflater inflater;
    public final Function3<LayoutInflater, ViewGroup, Boolean, B> inflate;
    public final List<T> items;

    public ViewBindingAdapter(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflate) {
        // The cast only widens the generic bounds, and the same function object is kept.
        this.inflate = (Function3<LayoutInflater, ViewGroup, Boolean, B>) (Function3) inflate;
        this.items = new ArrayList<>();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The observer is registered but takes no action on change.
            }
        });
    }

    public abstract void bindItem(B binding, T item);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<?> holder, int position) {
        // Assumes every holder came from onCreateViewHolder, so its binding is of type B.
        bindItem((B) holder.binding, this.items.get(position));
    }

    @Override
    public BindingViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        // RecyclerView adds the row itself, so the inflater must not attach it.
        return new BindingViewHolder<>(this.inflate.invoke(this.inflater, viewGroup, false));
    }

    public final void updateItems(List<? extends T> list) {
        this.items.clear();
        // A null list leaves items empty, so the adapter then reports zero rows.
        if (list != null) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
