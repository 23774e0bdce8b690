/*
 * Maps the share type modal's inflated views into a ten-slot array, hands slots 1 to 9 to
 * ModalShareTypeBinding and keeps the root layout itself. Beyond that, the class keeps the
 * dirty-flag bookkeeping that ViewDataBinding expects: invalidateAll sets a bit,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.alyaanah.image_compressor.R;

/**
 * Binding for the share type modal. It has no variables or observed fields, so binding only
 * clears the dirty flags.
 */
public class ModalShareTypeBindingImpl extends ModalShareTypeBinding {

    /**
     * Every child slot, 1 to 9, is found by id. Only slot 0, the root, comes from its binding tag.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.typeImage, 2);
        VIEW_IDS.put(R.id.imageHint, 3);
        VIEW_IDS.put(R.id.typeZip, 4);
        VIEW_IDS.put(R.id.zipHint, 5);
        VIEW_IDS.put(R.id.progressBar, 6);
        VIEW_IDS.put(R.id.processingHint, 7);
        VIEW_IDS.put(R.id.actionGroup, 8);
        VIEW_IDS.put(R.id.progressGroup, 9);
    }

    // views

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. Any non-zero value makes
     * hasPendingBindings return true until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public ModalShareTypeBindingImpl(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10,
                null, VIEW_IDS));
    }

    private ModalShareTypeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields means nothing is registered, and onFieldChange simply returns false.
        super(component, root, 0
                , (Group) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (ProgressBar) bindings[6]
                , (Group) bindings[9]
                , (TextView) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[4]
                , (TextView) bindings[5]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set while storing nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Reading and writing the flags under this lock lets invalidateAll on another thread and a
        // binding pass see each other's writes.
        synchronized (this) {
            mDirtyFlags = 0;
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
