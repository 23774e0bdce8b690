package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an image item. The root and content layouts are always present, while the icon
 * and title may be null.
 */
public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @Nullable
    public final ImageView iconView;

    @Nullable
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The argument order differs from the field declaration order, so callers must match this
     * parameter list rather than the fields.
     */
    public ImageItemBinding(ConstraintLayout rootLayout, ImageView iconView,
                            ConstraintLayout contentLayout, TextView titleTv) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
