package app.gallery;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFileDiffCallback extends DiffUtil.ItemCallback<ImageItem> {
    public static final ImageFileDiffCallback INSTANCE = new ImageFileDiffCallback();

    /**
     * a compares only selected, so changes to the name, size or path count as no change here.
     */
    @Override
    public boolean a(ImageItem oldItem, ImageItem newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return oldItem.selected == newItem.selected;
    }

    /**
     * b matches items by id alone.
     */
    @Override
    public boolean b(ImageItem oldItem, ImageItem newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return oldItem.id == newItem.id;
    }

}
