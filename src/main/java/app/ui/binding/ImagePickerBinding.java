/*
 * Binds the image picker screen's views to an ImagePickerViewModel and an ImageListAdapter.
 * Setters and LiveData change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the mask under the lock, clears it, re-reads the view
 * model's LiveData and updates only the views whose bits were set. An included empty-state layout
 * is kept as itemBinding. Its pending state, lifecycle owner, invalidation and bindings are
 * forwarded along with this binding's own, and invalidateAll sets the full-rebind bit that drives
 * the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel;

import app.gallery.ImageItem;
import app.list.click.ImageListAdapter;
import app.remoteconfig.MediaPickerState;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public class ImagePickerBinding extends ImagePickerBindingBase {

    /**
     * Sized 12 to match the 12-slot array that mapBindings fills. Slot 0 declares the one included
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps views without a binding tag to fixed slots in the bindings array. For example, nextBtn
     * lands in slot 11, which the private constructor casts to TextView.
     */
    public static final SparseIntArray VIEW_IDS;

    public final ConstraintLayout rootLayout;

    public final LottieAnimationView loadingAnimation;
    /**
     * Bits: 0x1 media list LiveData, 0x2 included empty state, 0x4 select-all LiveData, 0x8 picker
     * adapter, 0x10 view model, 0x20 full rebind. 0x40 and 0x80 are only ever set on the local
     * copy in executeBindings. Access is guarded by synchronized(this).
     */
    public long dirtyFlags;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.alyaanah.image_compressor.R.id.appBar, 6);
        VIEW_IDS.put(com.alyaanah.image_compressor.R.id.premiumBtn, 7);
        VIEW_IDS.put(com.alyaanah.image_compressor.R.id.nextContainer, 8);
        VIEW_IDS.put(com.alyaanah.image_compressor.R.id.clearSelection, 9);
        VIEW_IDS.put(com.alyaanah.image_compressor.R.id.selectionCount, 10);
        VIEW_IDS.put(com.alyaanah.image_compressor.R.id.nextBtn, 11);
        // Registers the include on the root (slot 0) with result slot 5, so bindings[5] holds the
        // included EmptyStateBaseBinding rather than a plain view.
        INCLUDES.setIncludes(0, new String[]{"layout_empty_state"}, new int[]{5}, new int[]{com.alyaanah.image_compressor.R.layout.layout_empty_state});
    }

    public ImagePickerBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once. Delegating lets the resulting array be passed
        // straight into the super call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, INCLUDES, VIEW_IDS));
    }

    private ImagePickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        // The slot order here must follow the superclass constructor's parameter order.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[6], (ImageButton) bindings[2], (FrameLayout) bindings[1], (ImageButton) bindings[9], (EmptyStateBaseBinding) bindings[5], (TextView) bindings[11], (LinearLayout) bindings[8], (ImageButton) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[10]);
        // All bits set until invalidateAll below replaces the mask with 0x20.
        this.dirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.contentFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[4];
        this.loadingAnimation.setTag(null);
        this.imageList.setTag(null);
        // Storing this binding under the dataBinding tag lets code that holds only the root view
        // find it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first executeBindings with the full-rebind bit set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is written from setters and LiveData callbacks, so it is read under the same
        // lock.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included empty-state binding also counts as pending for this screen.
        return this.itemBinding.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 is the media list, 2 is
        // select-all, and 1 is the include. Only fieldId 0 marks a bit and returns true; anything
        // else returns false and causes no rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final LiveData<?> mediaListData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final EmptyStateBaseBinding emptyState = (EmptyStateBaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final LiveData<?> selectAllEnabledData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the include's LiveData observers tied to the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        // Only ids 1 and 4 are handled. Any other id returns false so the caller knows the
        // variable is not part of this layout.
        boolean handled = true;
        if (1 == variableId) {
            this.setPickerState((ImageListAdapter) variable);
        }
        else if (4 == variableId) {
            // Bit 0x10 lies inside the masks 0x35 and 0x34, so a new view model makes
            // executeBindings fetch and re-register both LiveData.
            this.viewModel = (ImagePickerViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setPickerState(ImageListAdapter pickerState) {
        // Bit 0x8 only feeds the 0x28 block, which sets the adapter on the RecyclerView.
        this.pickerState = pickerState;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means changes that arrive during
            // binding set fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ImageListAdapter pickerState = this.pickerState;
        final ImagePickerViewModel viewModel = this.viewModel;
        boolean animationVisible = false;
        boolean isPremium;
        // 0x20 is the full rebind requested by invalidateAll()
        if ((dirtyFlags & 0x20L) != 0L) {
            isPremium = MediaPickerState.isPremium();
        }
        else {
            isPremium = false;
        }
        Boolean selectAllEnabled = null;
        LiveData<Boolean> selectAllEnabledData = null;
        // 0x35 is 0x20 (full), 0x10 (view model), 0x4 (select-all) and 0x1 (media list); any of
        // these forces the list to be read again.
        final long listFlags = dirtyFlags & 0x35L;
        boolean hasItems;
        boolean emptyStateVisible;
        if (listFlags != 0L) {
            LiveData<ArrayList<ImageItem>> mediaListData;
            if (viewModel != null) {
                mediaListData = viewModel.getMediaListData();
            }
            else {
                mediaListData = null;
            }
            // Moves the slot-0 observer to the current LiveData, or drops it when null, so later
            // list changes reach onFieldChange case 0.
            this.updateLiveDataRegistration(0, mediaListData);
            ArrayList<ImageItem> mediaList;
            if (mediaListData != null) {
                mediaList = mediaListData.getValue();
            }
            else {
                mediaList = null;
            }
            // A null LiveData or null list counts as zero items. For example, an empty list gives
            // hasItems false.
            hasItems = (mediaList != null ? mediaList.size() : 0) != 0;
            if (listFlags != 0L) {
                if (hasItems) {
                    // These bits go only into the local copy. 0x40 selects the empty-list read
                    // further down.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x34 is full, view model or select-all change.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    selectAllEnabledData = viewModel.getSelectAllEnabledData();
                }
                else {
                    selectAllEnabledData = null;
                }
                this.updateLiveDataRegistration(2, selectAllEnabledData);
                if (selectAllEnabledData != null) {
                    selectAllEnabled = selectAllEnabledData.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a null select-all value gives
                // emptyStateVisible false and animationVisible true.
                emptyStateVisible = ViewDataBinding.safeUnbox(selectAllEnabled);
                animationVisible = ViewDataBinding.safeUnbox(!emptyStateVisible);
            }
            else {
                emptyStateVisible = false;
                selectAllEnabled = null;
            }
        }
        else {
            hasItems = false;
            emptyStateVisible = false;
            selectAllEnabled = null;
        }
        // 0x40 is set above when the media list is empty
        if ((dirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                selectAllEnabledData = viewModel.getSelectAllEnabledData();
            }
            this.updateLiveDataRegistration(2, selectAllEnabledData);
            // If no LiveData was found, the value read earlier is used, or null, which unboxes to
            // false.
            emptyStateVisible = ViewDataBinding.safeUnbox(selectAllEnabledData != null ? selectAllEnabledData.getValue() : selectAllEnabled);
        }
        final long visibilityFlags = dirtyFlags & 0x35L;
        // Whenever the list has items, emptyStateVisible is forced to true before it is passed to
        // goneIf.
        if (visibilityFlags != 0L) {
            if (hasItems) {
                emptyStateVisible = true;
            }
        }
        else {
            emptyStateVisible = false;
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // These run only on a full rebind, because nothing but invalidateAll sets 0x20.
            app.core.binding.BindingAdapters.navigateUpOnClick(this.closeButton, true);
            app.core.binding.BindingAdapters.goneIf(this.contentFrame, isPremium);
        }
        if (visibilityFlags != 0L) {
            app.core.binding.BindingAdapters.goneIf(this.itemBinding.emptyStateLayout, emptyStateVisible);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            app.core.binding.BindingAdapters.goneIf(this.loadingAnimation, animationVisible);
        }
        // 0x28 is full rebind or adapter change.
        if ((dirtyFlags & 0x28L) != 0L) {
            final RecyclerView imageList = this.imageList;
            // These checks throw if pickerState is still null, so the adapter must be set before
            // the first full executeBindings runs.
            Intrinsics.checkNotNullParameter(imageList, "view");
            Intrinsics.checkNotNullParameter(pickerState, "adapter");
            imageList.setAdapter(pickerState);
        }
        // Runs the include's pending bindings after this binding's own updates.
        executeBindingsOn(this.itemBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough, because every mask tested in executeBindings except
            // the locally set 0x40 contains 0x20.
            this.dirtyFlags = 32L;
        }
        // Invalidates the include too, so both rebind fully together.
        this.itemBinding.invalidateAll();
        this.requestRebind();
    }
}
