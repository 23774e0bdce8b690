/*
 * Binds the image selection screen layout: a static id table lets the data-binding runtime collect
 * the screen's views into an array, the private constructor passes them to the base binding and
 * keeps the root, and invalidateAll() schedules the first evaluation. executeBindings() then reads
 * the premium flag from MediaPickerState and passes it to goneIf for the banner ad holder.
 * dirtyFlags is the state shared between these calls, and it is read and written under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alyaanah.image_compressor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreenVM;

import app.remoteconfig.MediaPickerState;

public class ImageSelectionScreenBinding extends ImageSelectionBaseBinding {
    /**
     * Gives each view id its slot in the array built by mapBindings; slots 0 and 1 hold the root
     * and the banner holder, which the constructor then un-tags.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    static {
        idViewMap.put(R.id.appBar, 2);
        idViewMap.put(R.id.backBtn, 3);
        idViewMap.put(R.id.tabLayout, 4);
        idViewMap.put(R.id.viewPager, 5);
        idViewMap.put(R.id.nextContainer, 6);
        idViewMap.put(R.id.clearSelection, 7);
        idViewMap.put(R.id.selectionCount, 8);
        idViewMap.put(R.id.nextBtn, 9);
    }

    /**
     * 10 is the array length, one more than the highest slot in idViewMap.
     */
    public ImageSelectionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, idViewMap));
    }

    private ImageSelectionScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters, not slot order, and a
        // wrong slot fails with ClassCastException.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[2], (ImageButton) bindings[3], (FrameLayout) bindings[1], (ImageButton) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[6], (TextView) bindings[8], (TabLayout) bindings[4], (ViewPager2) bindings[5]);
        this.dirtyFlags = -1L;
        this.bannerAdHolder.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the runtime look this binding up from the root view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only variable id 4 is accepted, and a value of another type throws ClassCastException; no
     * dirty bit is raised, so no rebind follows.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        ImageSelectionScreenVM viewModel = (ImageSelectionScreenVM) variable;
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        long none;
        MediaPickerState mediaPickerState;
        boolean enabled;
        // Taking and clearing the flags together means a flag raised by invalidateAll()
        // mid-evaluation survives for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            none = 0;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll(), so the enabled state is read from MediaPickerState only at the
        // initial bind and not tracked afterwards.
        if ((dirty & 2) != 0) {
            mediaPickerState = MediaPickerState.instance;
            enabled = MediaPickerState.isPremium();
        } else {
            enabled = false;
        }
        // none is always 0, so this is the same test as the one above.
        if ((dirty & 2) != none) {
            app.core.binding.BindingAdapters.goneIf(this.bannerAdHolder, enabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 left before the first invalidateAll(), counts as
            // pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so every earlier bit is dropped and only the initial-bind
            // bit remains.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is never a field change to react to.
        return false;
    }
}
