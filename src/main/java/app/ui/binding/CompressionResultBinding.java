/*
 * Binds the compression result layout. The constructor maps the inflated view tree into an array
 * of views, hands them to ImageResultBindingBase and schedules a first binding pass. The binding
 * has no variables and observes no data. As a result, executeBindings only wires the close button
 * through BindingAdapters.navigateUpOnClick, and only after invalidateAll, which the constructor
 * calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alyaanah.image_compressor.R;

public class CompressionResultBinding extends ImageResultBindingBase {

    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 are not listed: they are
     * filled from the views' binding tags, which is why those two views have their tags cleared in
     * the constructor.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.originalHint, 2);
        VIEW_IDS.put(R.id.originalImage, 3);
        VIEW_IDS.put(R.id.compressedFileSize, 4);
        VIEW_IDS.put(R.id.compressedResolution, 5);
        VIEW_IDS.put(R.id.compressedHint, 6);
        VIEW_IDS.put(R.id.compressedSize, 7);
        VIEW_IDS.put(R.id.originalSize, 8);
        VIEW_IDS.put(R.id.compressedImage, 9);
        VIEW_IDS.put(R.id.deletedImageHint, 10);
        VIEW_IDS.put(R.id.originalFileSize, 11);
        VIEW_IDS.put(R.id.originalResolution, 12);
    }


    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1, with all bits set. The constructor's invalidateAll replaces it with 1, the
     * only bit executeBindings tests.
     */
    public long mDirtyFlags = -1;

    public CompressionResultBinding(DataBindingComponent component, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12.
        this(component, root, mapBindings(component, root, 13,
                null, VIEW_IDS));
    }

    private CompressionResultBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot indexes decide which view lands in which base-class field, so they must stay in
        // step with VIEW_IDS and the layout's binding tags.
        super(component, root, 0
                , (ImageButton) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
        );

        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing, so setting a variable never triggers a
        // rebind.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll. The click handler is therefore installed on the
        // first pass and after later full invalidations, not on every rebind.
        if ((1L & dirtyFlags) != 0) {
            app.core.binding.BindingAdapters.navigateUpOnClick(this.closeButton, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        return false;
    }

}
