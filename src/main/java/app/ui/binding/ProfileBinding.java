/*
 * Holds five child views under a root ConstraintLayout: title, subtitle, price, thumbnail and an
 * inner info layout. The constructor stores all of them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    /**
     * The argument order differs from the field order: title, subtitle, info layout, thumbnail,
     * then price, so positional callers must follow it.
     */
    public ProfileBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
                           @NonNull TextView subtitle, @NonNull ConstraintLayout infoLayout,
                           @NonNull ImageView thumbnail, @NonNull TextView price) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.infoLayout = infoLayout;
        this.thumbnail = thumbnail;
        this.price = price;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
