/*
 * View binding that keeps the root ConstraintLayout, photo image, resolution and size text views
 * and selection group of one item layout; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class GroupedItemBinding implements ViewBinding {
    public final ImageView photoItem;

    public final Group selectionGroup;

    public final ConstraintLayout rootView;

    public final TextView photoSize;

    public final TextView photoResolution;

    /**
     * The check background and check icon are accepted but not kept, so callers can reach only the
     * five stored views.
     */
    public GroupedItemBinding(ConstraintLayout rootView, View checkBackground, ImageView checkIcon, ImageView photoItem, TextView photoResolution, TextView photoSize, Group selectionGroup) {
        this.rootView = rootView;
        this.photoItem = photoItem;
        this.photoResolution = photoResolution;
        this.photoSize = photoSize;
        this.selectionGroup = selectionGroup;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
