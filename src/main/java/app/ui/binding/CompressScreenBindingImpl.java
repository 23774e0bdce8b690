/*
 * Binds the compress screen layout to its view model: it shows the photo count, resolution and
 * total size from three LiveData values and hands the same view model to three included profile
 * layouts. setVariable and onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views the
 * bits select. The constructor ends with invalidateAll, so the first pass installs the button
 * listeners and reads everything. Premium button clicks come back through ClickListener to
 * onItemClick, which forwards them only when a handler has been set.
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

import com.alyaanah.image_compressor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;
import com.draranor.image_compressor.widgets.AutoScrollRecyclerView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.core.binding.BindingAdapters;
import app.listener2.ClickListener;

import java.util.List;

public class CompressScreenBindingImpl extends CompressScreenBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seventeen slots: 0 is the root, 1–6 are tagged views, 7–9 are the three layouts included
        // inside slot 6, and 10–16 are untagged views found by id through VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(6, new String[]{"sub_layout_small_profile", "sub_layout_fixed_profile", "sub_layout_res_quality_profile"}, new int[]{7, 8, 9}, new int[]{R.layout.sub_layout_small_profile, R.layout.sub_layout_fixed_profile, R.layout.sub_layout_res_quality_profile});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bannerAdHolder, 10);
        VIEW_IDS.put(R.id.appBar, 11);
        VIEW_IDS.put(R.id.fileInfo, 12);
        VIEW_IDS.put(R.id.thumb, 13);
        VIEW_IDS.put(R.id.fileInfoContainer, 14);
        VIEW_IDS.put(R.id.bannerHolderMiddle, 15);
        VIEW_IDS.put(R.id.bannerHolderBottom, 16);
    }

    public final ConstraintLayout rootLayout;
    public final TextView photoCountText;
    public final TextView totalSizeText;
    public final TextView resolutionText;
    public final View.OnClickListener clickListener;
    /**
     * Bit set of pending updates, read and written only under this object's lock.
     */
    public long dirtyFlags;
    public final LinearLayout profileContainer;
    public final SmallProfileBinding smallProfile;
    public final ScreenVmBinding fixedProfile;
    public final ImageCompressorCardBinding resQualityProfile;

    public CompressScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills the 17-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDES, VIEW_IDS));
    }

    private CompressScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 passed up is the number of observed fields: items, resolution and total size,
        // registered in executeBindings as local fields 0, 1 and 2.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[11], (ImageButton) bindings[1], (FrameLayout) bindings[10], (FrameLayout) bindings[16], (FrameLayout) bindings[15], (ConstraintLayout) bindings[12], (LinearLayout) bindings[14], (ImageButton) bindings[2], (AutoScrollRecyclerView) bindings[13]);
        // Marks every bit dirty until invalidateAll at the end narrows it to 32, the initial-bind
        // bit, which every mask in executeBindings includes.
        this.dirtyFlags = -1;
        this.settingsBtn.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photoCountText = (TextView) bindings[3];
        this.photoCountText.setTag(null);
        this.totalSizeText = (TextView) bindings[4];
        this.totalSizeText.setTag(null);
        this.resolutionText = (TextView) bindings[5];
        this.resolutionText.setTag(null);
        this.profileContainer = (LinearLayout) bindings[6];
        this.profileContainer.setTag(null);
        this.smallProfile = (SmallProfileBinding) bindings[7];
        // Each included binding is registered as a child only if its slot was filled, but
        // invalidateAll, hasPendingBindings and setLifecycleOwner call all three children without
        // a null check, so the layout must supply all three.
        if (this.smallProfile != null) {
            setContainedBinding(this.smallProfile);
        }
        this.fixedProfile = (ScreenVmBinding) bindings[8];
        if (this.fixedProfile != null) {
            setContainedBinding(this.fixedProfile);
        }
        this.resQualityProfile = (ImageCompressorCardBinding) bindings[9];
        if (this.resQualityProfile != null) {
            setContainedBinding(this.resQualityProfile);
        }
        this.premiumBtn.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 stands for the premium button; onItemClick receives it but does not branch
        // on it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 2 is the click handler (bit 8) and id 4 the view model (bit 16); any other id returns
        // false to report that the variable was not taken.
        if (2 == variableId) {
            itemListener = (ImageCompressorScreen.ClickHandler) value;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (4 != variableId) {
            return false;
        } else {
            viewModel = (ImageCompressorScreenVM) value;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The handler is copied to a local once, so the null check and the call see the same
        // object even if setVariable replaces it in between.
        ImageCompressorScreen.ClickHandler itemListener = this.itemListener;
        boolean hasListener = itemListener != null;
        if (hasListener) {
            ImageCompressorScreen.Companion.handleDoubleClick(itemListener.getScreen());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration in executeBindings;
        // each handler only sets its bit and leaves the view work to the next pass.
        switch (localFieldId) {
            case 0:
                return onChangeItems((MutableLiveData) object, fieldId);
            case 1:
                return onChangeResolution((MutableLiveData) object, fieldId);
            case 2:
                return onChangeTotalSize((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeResolution(MutableLiveData observable, int fieldId) {
        // Only field id 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItems(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTotalSize(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    // Dirty bits: 1 items, 2 resolution, 4 total size, 8 handler, 16 view model, 32 initial bind
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String photoSize;
        String photoResolution;
        Long photoTotalSize;
        // Snapshot and clear in one locked step: a change arriving during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageCompressorScreenVM stateHolder = this.viewModel;
        // 55 is 1+2+4+16+32, every bit that needs a LiveData read; bit 8 alone skips this block
        // because the handler is only read on click.
        if ((55 & dirtyFlags) != 0) {
            // 49 is items, view model or initial bind. Re-registering field 0 moves the observer
            // to the current view model's list; a list of 3 gives "3 Photos", and a null view
            // model, LiveData or list gives "0 Photos".
            if ((dirtyFlags & 49) != 0) {
                LiveData inputList = stateHolder != null ? stateHolder.getCompressionItems() : null;
                updateLiveDataRegistration(0, inputList);
                List photoList = inputList != null ? (List) inputList.getValue() : null;
                StringBuilder sb = new StringBuilder();
                sb.append(photoList != null ? photoList.size() : 0);
                sb.append(" Photos");
                photoSize = sb.toString();
            } else {
                photoSize = null;
            }
            // Masks 50 and 52 follow the same pattern for resolution (field 1) and total size
            // (field 2); a missing source leaves the value null.
            if ((dirtyFlags & 50) != 0) {
                LiveData inputResolution = stateHolder != null ? stateHolder.getResolution() : null;
                updateLiveDataRegistration(1, inputResolution);
                photoResolution = inputResolution != null ? (String) inputResolution.getValue() : null;
            } else {
                photoResolution = null;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData inputTotalSize = stateHolder != null ? stateHolder.getTotalSize() : null;
                updateLiveDataRegistration(2, inputTotalSize);
                photoTotalSize = inputTotalSize != null ? (Long) inputTotalSize.getValue() : null;
            } else {
                photoTotalSize = null;
            }
        } else {
            photoResolution = null;
            photoTotalSize = null;
            photoSize = null;
        }
        // Bit 32 is set only by invalidateAll, so the settings button handling and the premium
        // click listener are installed only on the first pass and after a full invalidation.
        if ((32 & dirtyFlags) != 0) {
            BindingAdapters.navigateUpOnClick(this.settingsBtn, true);
            this.premiumBtn.setOnClickListener(this.clickListener);
        }

        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(photoCountText, photoSize);

        }
        if ((52 & dirtyFlags) != 0) {
            // safeUnbox turns a null size into 0 before formatting.
            BindingAdapters.bindFileSize(this.totalSizeText, safeUnbox(photoTotalSize));
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(resolutionText, photoResolution);

        }
        // 48 is view model or initial bind: all three included layouts get the same view model,
        // which may be null.
        if ((48 & dirtyFlags) != 0) {
            this.smallProfile.setViewModel(stateHolder);
            this.fixedProfile.setViewModel(stateHolder);
            this.resQualityProfile.setViewModel(stateHolder);
        }
        // The children run on every pass whatever the bits are, so their own pending changes are
        // applied together with this layout.
        executeBindingsOn(this.smallProfile);
        executeBindingsOn(this.fixedProfile);
        executeBindingsOn(this.resQualityProfile);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.smallProfile.hasPendingBindings()) {
            return true;
        }
        if (this.fixedProfile.hasPendingBindings()) {
            return true;
        }
        return this.resQualityProfile.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 32 is in every mask, so one pass redoes everything and the
            // older bits are not needed.
            this.dirtyFlags = 32;
        }
        this.smallProfile.invalidateAll();
        this.fixedProfile.invalidateAll();
        this.resQualityProfile.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included layouts observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.smallProfile.setLifecycleOwner(lifecycleOwner);
        this.fixedProfile.setLifecycleOwner(lifecycleOwner);
        this.resQualityProfile.setLifecycleOwner(lifecycleOwner);
    }
}
