/*
 * Opens a tapped image in the full-screen viewer. The click handler casts the clicked item to
 * ImageItem and passes its file URI, as text, to a viewer started from the owning screen's
 * activity.
 */
package app.compressor.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callback.ItemClickHandler;
import app.gallery.ImageItem;

import com.draranor.image_compressor.latest.activity.FullScreenImageView;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;

public final class ImagePreviewClickListener implements ItemClickHandler {
    public final ImageCompressorScreen screen;

    @Override
    public void onItemClick(View view, Object item) {
        // requireActivity throws if the screen is not attached to an activity, so a click that
        // arrives after detach fails here.
        FragmentActivity activity = this.screen.requireActivity();
        // A null fileUri becomes the text "null" through String.valueOf rather than throwing.
        FullScreenImageView.start(activity, String.valueOf(((ImageItem) item).fileUri));
    }

    public ImagePreviewClickListener(ImageCompressorScreen owner) {
        this.screen = owner;
    }
}
