package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding over a toolbar layout. The app bar and subtitle are accepted but not kept as
 * fields.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton compressButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The caller must pass views from the same inflated layout. rootView is what getRoot returns.
     */
    public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppBarLayout appBar, @NonNull MaterialButton compressButton,
                                @NonNull TextView subtitle, @NonNull TextView titleText,
                                @NonNull ImageView imageView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.compressButton = compressButton;
        this.titleText = titleText;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
