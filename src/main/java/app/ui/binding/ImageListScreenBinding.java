/*
 * Binds the selected image list screen to a SelectedImageListScreenVM and an ImageListAdapter.
 * setVariable and setAdapter store them and mark dirty bits. executeBindings reads the view
 * model's isDeleting and isProcessing LiveData and registers them as observed local fields 0 and
 * 1. It then toggles button visibility and clickability, shows or hides the app bar container and
 * sets the adapter on the file list. onFieldChange marks a LiveData change, so the next pass
 * updates only the views that depend on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alyaanah.image_compressor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM;
import app.list.click.ImageListAdapter;

public class ImageListScreenBinding extends ImageListScreenBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 7 to 9 are found by id. Slots 0 to 6 come from binding tags, which the constructor
        // clears for the views it keeps.
        VIEW_IDS.put(R.id.appBar, 7);
        VIEW_IDS.put(R.id.noFileContainer, 8);
        VIEW_IDS.put(R.id.no_file_txt, 9);
    }

    /**
     * Bits: 1 means isDeleting changed, 2 isProcessing changed, 4 adapter set, 8 view model set,
     * 16 full invalidation. The constructor's invalidateAll replaces the initial -1 with 16.
     */
    public long mDirtyFlags = -1;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout appBarContainer;

    public ImageListScreenBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 10,
                null, VIEW_IDS));
    }

    private ImageListScreenBinding(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // 2 reserves one observed slot each for isDeleting and isProcessing.
        super(component, root, 2
                , (AppBarLayout) bindings[7]
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[5]
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[3]

        );

        this.backButton.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarContainer = (FrameLayout) bindings[6];
        this.appBarContainer.setTag(null);
        this.fileList.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 1 is the id of the adapter variable, 4 the id of the view model variable
        if (1 == variableId) {
            // The adapter goes through setAdapter, so it sets bit 4 and notifies property id 1
            // exactly as a direct call does.
            setAdapter((ImageListAdapter) variable);
        } else if (4 == variableId) {
            this.viewModel = (SelectedImageListScreenVM) variable;
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessingFalse1 = false;
        final ImageListAdapter adapter = this.adapter;
        final SelectedImageListScreenVM viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessing = false;
        // 25 is 16 | 8 | 1: isDeleting is re-read on full invalidation, on a new view model, or on
        // its own change.
        if ((25L & dirtyFlags) != 0) {
            // read viewModel.isDeleting
            final LiveData<Boolean> viewModelIsDeleting = (viewModel != null) ? viewModel.isDeleting() : null;
            // Passing null, when there is no view model, clears the observer in slot 0.
            updateLiveDataRegistration(0, viewModelIsDeleting);

            // read !(ViewDataBinding.safeUnbox(viewModel.isDeleting.getValue()))
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessing = (ViewDataBinding.safeUnbox(!(ViewDataBinding.safeUnbox(viewModelIsDeleting != null ? viewModelIsDeleting.getValue() : null))));
        }
        // 26 is 16 | 8 | 2, the same rule applied to isProcessing in slot 1.
        if ((26L & dirtyFlags) != 0) {
            // read viewModel.isProcessing
            final LiveData<Boolean> viewModelIsProcessing = (viewModel != null) ? viewModel.isProcessing() : null;
            updateLiveDataRegistration(1, viewModelIsProcessing);

            // read !ViewDataBinding.safeUnbox(viewModel.isProcessing.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessingFalse1 = !(ViewDataBinding.safeUnbox(viewModelIsProcessing != null ? viewModelIsProcessing.getValue() : null));
        }
        // Bit 16 is set only by invalidateAll. The back button's handler is therefore installed on
        // the first pass and after full invalidations.
        if ((16L & dirtyFlags) != 0) {
            app.core.binding.BindingAdapters.navigateUpOnClick(this.backButton, true);
        }
        if ((26L & dirtyFlags) != 0) {

            // All three buttons take the same value, the negation of isProcessing. With
            // isProcessing true, each gets false.
            app.core.binding.BindingAdapters.visibleIf(this.addButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessingFalse1);
            app.core.binding.BindingAdapters.visibleIf(this.secondaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessingFalse1);
            app.core.binding.BindingAdapters.visibleIf(this.tertiaryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessingFalse1);
        }
        if ((25L & dirtyFlags) != 0) {

            // The add and tertiary buttons stay clickable while isDeleting is false or unset, and
            // the app bar container is passed the same value.
            this.addButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessing);
            app.core.binding.BindingAdapters.visibleIf(this.appBarContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessing);
            this.tertiaryButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDeletingViewModelIsProcessing);
        }
        // 20 is 16 | 4: the adapter is set again only after setAdapter ran or on full
        // invalidation, not on LiveData changes.
        if ((dirtyFlags & 20) != 0) {
            final RecyclerView view = this.fileList;
            view.setAdapter(adapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // field id 0 means the whole observable changed
        switch (localFieldId) {
            // Slot 0 is isDeleting. Bit 1 reruns only the work under mask 25.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            // Slot 1 is isProcessing. Bit 2 reruns only the work under mask 26.
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable final ImageListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
