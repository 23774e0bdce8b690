package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * View binding holding the full-screen PhotoView and its Toolbar; all three views are assigned
 * once in the constructor, and getRoot returns the ConstraintLayout.
 */
public final class ActivityFullScreenImageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final Toolbar toolbar;

    public ActivityFullScreenImageViewBinding(@NonNull ConstraintLayout root,
                                               @NonNull PhotoView photoView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
