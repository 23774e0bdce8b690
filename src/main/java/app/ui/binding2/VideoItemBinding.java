package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

public final class VideoItemBinding implements ViewBinding {
    public final ImageView checkIcon;
    public final TextView duration;
    public final LinearLayout info;
    public final LinearLayout root;
    public final TextView size;
    public final ClippedImageView thumb;
    public final TextView title;

    /**
     * TextViews are assigned by position: the first is title, the second subtitle, the third
     * duration. The info LinearLayout sits between checkIcon and title. VideoSelectionObserver
     * redraws checkIcon and thumb.
     */
    public VideoItemBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, ClippedImageView clippedImageView, TextView textView3) {
        this.root = linearLayout;
        this.checkIcon = imageView;
        this.info = linearLayout2;
        this.duration = textView;
        this.size = textView2;
        this.thumb = clippedImageView;
        this.title = textView3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
