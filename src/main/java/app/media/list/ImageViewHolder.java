package app.media.list;

import app.ui.binding2.ImageItemBinding;

/**
 * Keeps the binding so selection observers can reach checkIcon and thumb.
 */
public final class ImageViewHolder extends BaseViewHolder {
    public final ImageItemBinding binding;

    public ImageViewHolder(ImageItemBinding imageItemBinding) {
        super(imageItemBinding.root);
        this.binding = imageItemBinding;
    }
}
