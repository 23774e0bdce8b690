package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

/**
 * Folder row binding with a ConstraintLayout root, a removeFolderIcon button and a
 * ClippedImageView thumbnail, passed to the constructor in that order.
 */
public final class FolderItemBinding implements ViewBinding {
    public final ImageButton removeFolderIcon;
    public final ConstraintLayout root;
    public final ClippedImageView thumb;

    public FolderItemBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ClippedImageView clippedImageView) {
        this.root = constraintLayout;
        this.removeFolderIcon = imageButton;
        this.thumb = clippedImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
