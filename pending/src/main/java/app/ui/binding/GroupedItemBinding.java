package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a grouped item. The check background and check icon are taken but not kept.
 */
public final class GroupedItemBinding implements ViewBinding {
    public final ImageView iconView;

    public final Group contentGroup;

    public final ConstraintLayout rootView;

    public final TextView subtitleView;

    public final TextView titleView;

    public GroupedItemBinding(ConstraintLayout rootView2, View checkBackground, ImageView checkIcon2, ImageView iconView, TextView titleTv, TextView subTitleTv, Group contentGroup2) {
        this.rootView = rootView2;
        this.iconView = iconView;
        this.titleView = titleTv;
        this.subtitleView = subTitleTv;
        this.contentGroup = contentGroup2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
