package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.gallery.PurchaseFeatureItem;

/**
 * Abstract base that holds the preview ImageView. The field imageView holds an PurchaseFeatureItem.
 */
public abstract class SingleImageBinding extends ViewDataBinding {

    public final ImageView imageView;

    public PurchaseFeatureItem item;

    public SingleImageBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }

}
