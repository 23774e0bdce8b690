package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Plain view holder for the card layout; only the root, content layout and title are kept.
 */
public final class CardLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView title;

    /**
     * The spacer, icons and icon group are accepted but not stored.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace,
            @NonNull ImageView icon, @NonNull ImageView icon2,
            @NonNull ConstraintLayout contentLayout, @NonNull Group iconGroup,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.title = titleText;
    }

    // root view of the layout
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
