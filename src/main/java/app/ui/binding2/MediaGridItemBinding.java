package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

/**
 * One grid item's views; getRoot returns the LinearLayout root, and every field is set once by the
 * constructor.
 */
public final class MediaGridItemBinding implements ViewBinding {
    public final ImageView checkIcon;
    public final TextView title;
    public final TextView duration;
    public final TextView size;
    public final LinearLayout root;
    public final ClippedImageView thumb;

    /**
     * Only the first two TextViews are kept, as title and then duration. checkIcon and thumb are
     * the views GridSelectionObserver redraws when the selection changes.
     */
    public MediaGridItemBinding(LinearLayout root, ImageView checkIcon, TextView duration, TextView size, ClippedImageView thumb, TextView title) {
        // Arguments come as root, checkIcon, duration, size, thumb, title. Three are TextViews, so
        // swapping duration, size or title still compiles and shows the wrong text.
        this.root = root;
        this.checkIcon = checkIcon;
        this.duration = duration;
        this.size = size;
        this.thumb = thumb;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
