/*
 * Wraps an inflated card layout so callers reach its root, content area and title directly,
 * following the ViewBinding contract in which getRoot returns the outermost view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class CardLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView title;

    /**
     * The check background, check icon, image and selection group are accepted but not stored.
     */
    public CardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View checkBg,
            @NonNull ImageView checkIcon, @NonNull ImageView image,
            @NonNull ConstraintLayout contentLayout, @NonNull Group selectionGroup,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.title = title;
    }

    // root view of the layout
    @Override
    @NonNull
    public View getRoot() {
        // This is the object passed as rootView, so getRoot and the rootView field always agree.
        return rootView;
    }

}
