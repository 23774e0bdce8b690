package app.compressor.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.ItemClickHandler;
import app.gallery.ImageItem;

import com.draranor.image_compressor.latest.activity.FullScreenImageView;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenItemHost;

/**
 * Opens the tapped image full screen inside the owner's activity.
 */
public final class ImagePreviewClickListener extends ItemClickHandler {
    public final ImageCompressorScreenItemHost screen;

    @Override
    public void bind(View view, Object item) {
        // requireActivity throws IllegalStateException if the owner fragment is not attached.
        FragmentActivity activity = this.screen.getOwner().requireActivity();
        // The item must be an ImageItem; a null fileUri is passed on as the text "null".
        FullScreenImageView.start(activity, String.valueOf(((ImageItem) item).fileUri));
    }

    public ImagePreviewClickListener(ImageCompressorScreenItemHost owner) {
        this.screen = owner;
    }
}
