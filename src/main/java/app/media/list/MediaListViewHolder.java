/*
 * Holds the MediaListItemBinding of one list row and passes its root view to BaseViewHolder.
 */
package app.media.list;

import app.ui.binding2.MediaListItemBinding;

public final class MediaListViewHolder extends BaseViewHolder {
    public final MediaListItemBinding binding;

    public MediaListViewHolder(MediaListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
