/*
 * Holds the MediaGridItemBinding of one grid row and passes its root view to BaseViewHolder.
 */
package app.media.list;

import app.ui.binding2.MediaGridItemBinding;

public final class MediaGridViewHolder extends BaseViewHolder {
    public final MediaGridItemBinding binding;

    public MediaGridViewHolder(MediaGridItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
