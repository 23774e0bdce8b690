package app.gallery;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFileDiffCallback extends DiffUtil.ItemCallback<ImageItem> {
    public static final ImageFileDiffCallback INSTANCE = new ImageFileDiffCallback();

    /**
     * areContentsTheSame compares only selected, so changes to the name, size or path count as no
     * change here.
     */
    @Override
    public boolean areContentsTheSame(ImageItem oldItem, ImageItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.selected == newItem.selected;
    }

    /**
     * areItemsTheSame matches items by id alone.
     */
    @Override
    public boolean areItemsTheSame(ImageItem oldItem, ImageItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }

}
