package app.mediapicker.ui.picker;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity;

import app.ui.binding2.MainScreenBinding;
import app.media.list.ViewBindingAdapter;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionObserver<T> implements Observer<T> {
    public final MediaFilePickerActivity activity;

    public SelectionObserver(MediaFilePickerActivity mediaFilePickerActivity) {
        this.activity = mediaFilePickerActivity;
    }

    @Override
    public void onChanged(T t) {
        // The observed value must be a List. Any other value throws ClassCastException here.
        List list = (List) t;
        ((MainScreenBinding) this.activity.getBinding()).card.setVisibility(!list.isEmpty() ? 0 : 8);
        TextView textView = ((MainScreenBinding) this.activity.getBinding()).title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.count");
        textView.setText(String.valueOf(list.size()));
        ViewBindingAdapter adapter = this.activity.adapter;
        // The adapter's items are replaced wholesale with the observed list on every change.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // Scroll to the last selected item.
        if (this.activity.adapter.getItemCount() > 0) {
            RecyclerView recyclerView = ((MainScreenBinding) this.activity.getBinding()).list;
            int itemCount = this.activity.adapter.getItemCount() - 1;
            recyclerView.scrollToPosition(itemCount >= 0 ? itemCount : 0);
        }
    }
}
