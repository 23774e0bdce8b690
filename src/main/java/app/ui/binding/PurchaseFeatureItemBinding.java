package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.gallery.PurchaseFeatureItem;

/**
 * Binds one image item: a title text and an image view that gets clipped to its outline, driven by
 * a single PurchaseFeatureItem variable.
 */
public class PurchaseFeatureItemBinding extends SingleImageBinding {
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public long dirtyFlags;

    /**
     * Three slots, all found by binding tags since no id map is given: root 0, image 1, title 2.
     */
    public PurchaseFeatureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private PurchaseFeatureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the observed field count; the item is a plain variable, so only setVariable()
        // marks it dirty.
        super(bindingComponent, view, 0, (ImageView) bindings[1]);
        // All bits set so the first evaluation treats every binding as changed; invalidateAll() then narrows
        // this to the initial-only bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each binding tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        // Tagging the root view with this binding lets the binding be looked up again from the
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only variable id 3 is accepted; any other id returns false so the caller knows the variable
     * does not belong here.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        // A non-null value that is not a PurchaseFeatureItem throws ClassCastException here; null
        // is accepted and clears the title.
        this.item = (PurchaseFeatureItem) variable;
        synchronized (this) {
            // Bit 1 marks the item as changed; executeBindings() also checks bit 2, so either change rewrites
            // the title.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchaseFeatureItem imageItem2 = this.item;
        // Mask 3 covers bit 1 (item changed) and bit 2 (initial bind); the title is set from the item.
        if ((dirty & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, imageItem2 != null ? imageItem2.title : null);
        }
        // Bit 2 is only set by invalidateAll(), so clipping is applied once at the first bind, not on later
        // item changes.
        if ((dirty & 2) != 0) {
            ImageView imageView = this.imageView;
            // Throws NullPointerException naming the parameter "view" if the image view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "view");
            // The image is drawn only inside the view's outline, such as a rounded background
            // shape.
            imageView.setClipToOutline(true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 1, which loses nothing because bit 2 also passes the
            // title mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
