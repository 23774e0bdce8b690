package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

/**
 * One list item's views; getRoot returns the LinearLayout root, and every field is set once by the
 * constructor.
 */
public final class MediaListItemBinding implements ViewBinding {
    public final ImageView checkIcon;
    public final TextView duration;
    public final LinearLayout info;
    public final LinearLayout root;
    public final TextView size;
    public final ClippedImageView thumb;
    public final TextView title;

    /**
     * TextViews are assigned by position: the first is title, the second subtitle, the third
     * duration. The info LinearLayout sits between checkIcon and title. ListSelectionObserver
     * redraws checkIcon and thumb.
     */
    public MediaListItemBinding(LinearLayout root, ImageView checkIcon, LinearLayout info, TextView duration, TextView size, ClippedImageView thumb, TextView title) {
        // Arguments come as root, checkIcon, info, duration, size, thumb, title. Two LinearLayouts
        // and three TextViews share types, so a swapped argument still compiles.
        this.root = root;
        this.checkIcon = checkIcon;
        this.info = info;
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
