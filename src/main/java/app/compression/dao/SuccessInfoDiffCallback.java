/*
 * Tells RecyclerView's DiffUtil how to compare finished-compression rows through one shared
 * singleton. Because areItemsTheSame never matches, DiffUtil treats every row of a new list as
 * removed and inserted, so areContentsTheSame is never consulted for any pair.
 */
package app.compression.dao;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessInfoDiffCallback extends DiffUtil.ItemCallback<FinishedCompressionInfo> {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    public static final SuccessInfoDiffCallback INSTANCE = new SuccessInfoDiffCallback();

    /**
     * areContentsTheSame is true only when FinishedCompressionInfo.equals holds for both items.
     */
    @Override
    public boolean areContentsTheSame(FinishedCompressionInfo oldItem, FinishedCompressionInfo newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * areItemsTheSame returns false for every pair of items.
     */
    @Override
    public boolean areItemsTheSame(FinishedCompressionInfo oldItem, FinishedCompressionInfo newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return false;
    }

}
