package app.compression.dao;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * A shared instance is used because the callback holds no state.
 */
public final class SuccessInfoDiffCallback extends DiffUtil.ItemCallback<FinishedCompressionInfo> {
    public static final SuccessInfoDiffCallback INSTANCE = new SuccessInfoDiffCallback();

    /**
     * a is true only when FinishedCompressionInfo.equals holds for both items.
     */
    @Override
    public boolean a(FinishedCompressionInfo oldItem, FinishedCompressionInfo newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * b returns false for every pair of items.
     */
    @Override
    public boolean b(FinishedCompressionInfo oldItem, FinishedCompressionInfo newItem) {
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return false;
    }

}
