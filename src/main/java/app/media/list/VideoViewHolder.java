package app.media.list;

import app.ui.binding2.VideoItemBinding;

/**
 * Keeps the binding so selection observers can reach checkIcon and thumb.
 */
public final class VideoViewHolder extends BaseViewHolder {
    public final VideoItemBinding binding;

    public VideoViewHolder(VideoItemBinding videoItemBinding) {
        super(videoItemBinding.root);
        this.binding = videoItemBinding;
    }
}
