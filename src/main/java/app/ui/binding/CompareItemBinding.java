/*
 * Declares the view fields and bindable data for a list row with an icon, a title, a subtitle and
 * a content group. The constructor stores four of its six views; iconHolder and imageView are
 * passed in but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CompareItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView subtitleTv;

    @Nullable
    public final Group contentGroup;


    /**
     * itemData and clickHandler are not set by the constructor and start as null until a caller or
     * subclass assigns them as bindable variables.
     */
    @Bindable
    public app.gallery.ImageItem itemData;

    @Bindable
    public app.callback.ItemClickHandler clickHandler;

    public CompareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View iconHolder, ImageView imageView, @NonNull ImageView iconView,
                              @NonNull TextView titleTv, @NonNull TextView subtitleTv,
                              @NonNull Group contentGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.contentGroup = contentGroup;
    }

}
