/*
 * Binds a purchase dialog layout that has no variables or observed data: the constructor maps five
 * views, stores the buttons through the base class, and triggers one rebind that only clears the
 * dirty flags. Each later setVariable call reports success without storing anything, and
 * onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alyaanah.image_compressor.R;
import com.google.android.material.button.MaterialButton;

public class PurchaseDialogBindingImpl extends PurchaseDialogBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The four id-only views occupy slots 1 to 4 after the root in slot 0, which is why
        // mapBindings is given five slots.
        sViewsWithIds.put(R.id.closeBtn, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.purchaseBtn, 4);
    }

    public PurchaseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PurchaseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because nothing is observed.
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (TextView) bindings[3], (MaterialButton) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // 1 is the only dirty bit, and executeBindings has no views to update for it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
