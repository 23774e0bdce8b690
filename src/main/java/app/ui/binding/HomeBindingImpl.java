/*
 * Builds the home screen binding. A fixed table maps each view id to a slot in the array that
 * mapBindings returns, and the constructor passes those views to BaseHomeBinding in that class's
 * parameter order. The layout has no bound expressions, so the dirty flags only record that a
 * rebind was asked for, and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

public class HomeBindingImpl extends BaseHomeBinding {

    /**
     * Slots 1 to 11 index the array that mapBindings returns, and slot 0 is the root. A view added
     * to the layout needs an entry here and a slot below the count of 12 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerAdHolder, 1);
        sViewsWithIds.put(R.id.adHolderBarrier, 2);
        sViewsWithIds.put(R.id.menuBtn, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.premiumBtn, 5);
        sViewsWithIds.put(R.id.mainContainer, 6);
        sViewsWithIds.put(R.id.compressCard, 7);
        sViewsWithIds.put(R.id.outputCard, 8);
        sViewsWithIds.put(R.id.barrierTop, 9);
        sViewsWithIds.put(R.id.moreFromCard, 10);
        sViewsWithIds.put(R.id.nativeAdLayout, 11);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public HomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow BaseHomeBinding's parameter order, not slot order: slot 2, the
        // ad-holder barrier, comes first and slot 4, the title, comes last. Reordering either side
        // without the other hands views to the wrong fields or fails a cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets; any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Id 4 is reported as set; any other id returns false.
        if (4 == variableId) {
            androidx.lifecycle.ViewModel viewModel = (androidx.lifecycle.ViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so a rebind has nothing to write and only clears the mask
        // under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
