/*
 * Builds the image preview binding. It maps the layout's views into a four-slot array, passes
 * three of them to PreviewImageBinding and keeps the root. Its only bound behaviour is making the
 * close button navigate up, which is set on the first rebind after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

public class PreviewImageBindingImpl extends PreviewImageBinding  {

    /**
     * Only the image and location views are listed by id. The close button in slot 1 is found
     * without an id entry, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scaleImageView, 2);
        sViewsWithIds.put(R.id.locationTv, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public PreviewImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PreviewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: slot 1 is the close button, slot 3
        // the location text and slot 2 the image view.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (TextView) bindings[3]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            );
        this.closeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and executeBindings acts only when it is set.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on each pass where bit 0x1 is set; after the constructor, that takes another call
        // to invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            app.core.binding.BindingAdapters.navigateUpOnClick(this.closeBtn, true);
        }
    }
}
