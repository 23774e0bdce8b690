/*
 * Observer that mirrors a list of selected items into the picker activity's UI: it shows the
 * selection card only when the list is non-empty, writes the count, replaces the adapter's items
 * and scrolls to the end.
 */
package app.mediapicker.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity;

import app.media.list.ViewBindingAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver<T> implements Observer<T> {
    public final MediaFilePickerActivity activity;

    public SelectionObserver(MediaFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        // The observed value must be a List; any other type fails this cast.
        List list = (List) value;
        this.activity.getBinding().card.setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
        TextView countView = this.activity.getBinding().count;
        Intrinsics.checkNotNullExpressionValue(countView, "binding.count");
        countView.setText(String.valueOf(list.size()));
        ViewBindingAdapter adapter = this.activity.adapter;
        // Clearing before addAll replaces the adapter's contents wholesale, and
        // notifyDataSetChanged then redraws every row.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // Scroll to the last selected item.
        if (this.activity.adapter.getItemCount() > 0) {
            // With three items the list scrolls to position 2, the last entry.
            RecyclerView recyclerView = this.activity.getBinding().list;
            int itemCount = this.activity.adapter.getItemCount() - 1;
            recyclerView.scrollToPosition(itemCount >= 0 ? itemCount : 0);
        }
    }
}
