/*
 * Abstract data binding for the output-list item layout. It holds the item's image, title,
 * subtitle and content group, plus a click handler and an ImageItem for a subclass to bind.
 * inflate creates it through the data binding library with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;
import app.callback.ItemClickHandler;
import app.gallery.ImageItem;

public abstract class ItemOutputListBinding extends ViewDataBinding {
    public ItemClickHandler itemClickListener;
    public ImageItem item;
    public final ImageView iconView;

    public final Group contentGroup;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * expanded is passed to inflateInternal as its attach-to-parent flag, and the result is cast,
     * so the layout must yield a subclass of this type.
     */
    public static ItemOutputListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean expanded) {
        return (ItemOutputListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_output_list, parent, expanded, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The check background and check icon are accepted but not stored.
     */
    public ItemOutputListBinding(Object bindingComponent, View root, int localFieldCount, View checkBackground, ImageView checkIcon, ImageView iconView, TextView titleTv, TextView subTitleTv, Group contentGroup) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleTv;
        this.subtitleView = subTitleTv;
        this.contentGroup = contentGroup;
    }
}
