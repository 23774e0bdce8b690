/*
 * Shows a finished compression's summary. From the processing view model it observes three
 * LiveData values (the history list, the original size and the compressed size) and writes a photo
 * count, both sizes and their difference into the result texts. Each LiveData slot, a new view
 * model and invalidateAll own one bit of mDirtyFlags, and executeBindings updates only the views
 * whose inputs have a set bit. The bits are 0x1 history, 0x2 original size, 0x4 compressed size,
 * 0x10 view model and 0x20 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM;

import java.util.List;

public class ResultBindingImpl extends ResultBinding  {

    /**
     * Ids map to slots 7 to 13 of the fourteen-slot array. Slots 1 to 6 hold the views with bound
     * values and are found without id entries, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.summaryContainer, 8);
        sViewsWithIds.put(R.id.originalHintTxt, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.compressHintTxt, 11);
        sViewsWithIds.put(R.id.compareHint, 12);
        sViewsWithIds.put(R.id.outputList, 13);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ResultBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observable slots 0, 1 and 2 for history, original size
        // and compressed size. The arguments follow ResultBinding's parameter order: slot 1 back
        // button, 4 original size, 5 photo count, 3 summary, 6 savings text and 2 savings percent,
        // with the id-mapped slots between them.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.backBtn.setTag(null);
        this.originalSizeTv.setTag(null);
        this.photoCountTv.setTag(null);
        this.summaryTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.savingsTv.setTag(null);
        this.savingsPercentTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 1 is accepted and reported as set, id 4 goes to setViewModel, and any other id
        // returns false.
        if (1 == variableId) {
            app.list.click.SuccessListAdapter successListAdapter = (app.list.click.SuccessListAdapter) variable;
        }
        else if (4 == variableId) {
            setViewModel((ProcessingScreenVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProcessingScreenVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every recompute and apply mask below, so a new view model refreshes
            // all bound texts; the back button reacts only to 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which bit a LiveData change sets, so it must match the slot
        // given to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOriginalHistory((LiveData<List<app.compression.dao.FinishedCompressionInfo>>) object, fieldId);
            case 1 :
                return onChangeViewModelOriginalSize((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCompressedSize((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOriginalHistory(LiveData<List<app.compression.dao.FinishedCompressionInfo>> ViewModelOriginalHistory, int fieldId) {
        // Like the two handlers below, fieldId 0 sets this slot's bit and returns true; other
        // field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalSize(androidx.lifecycle.MutableLiveData ViewModelOriginalSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompressedSize(androidx.lifecycle.MutableLiveData ViewModelCompressedSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM viewModel = mViewModel;
        java.lang.String viewModelOriginalHistoryGetValueSizeStrPhotos = null;
        java.lang.Long viewModelOriginalSizeGetValue = null;
        java.lang.Long viewModelCompressedSizeGetValue = null;
        java.lang.Long viewModelOriginalSizeMinusCompressedSize = null;

        // 0x37 is any input bit, and the two inner masks split the work: 0x31 (history, view model
        // or full rebind) rebuilds the count text, and 0x36 (either size, view model or full
        // rebind) rereads both sizes.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<List<app.compression.dao.FinishedCompressionInfo>> viewModelOriginalHistory = null;

                    if (viewModel != null) {
                        // read viewModel.historyRepo.history
                        viewModelOriginalHistory = viewModel.getHistoryRepo().items;
                    }
                // Slot 0 moves to the current history LiveData, or to null when there is no view
                // model.
                updateLiveDataRegistration(0, viewModelOriginalHistory);

                java.util.List viewModelOriginalHistoryGetValue = null;
                // Example: a list of 3 entries gives "3 Photos"; a null list or no view model
                // gives "0 Photos".
                if (viewModelOriginalHistory != null) {
                    // read viewModel.historyRepo.history.getValue()
                    viewModelOriginalHistoryGetValue = viewModelOriginalHistory.getValue();
                }

                // read (viewModel.historyRepo.history.getValue().size()) + (" Photos")
                viewModelOriginalHistoryGetValueSizeStrPhotos = (viewModelOriginalHistoryGetValue != null ? viewModelOriginalHistoryGetValue.size() : 0) + " Photos";
            }
            if ((dirtyFlags & 0x36L) != 0) {
                LiveData viewModelOriginalSize = null;
                LiveData viewModelCompressedSize = null;

                    if (viewModel != null) {
                        // read viewModel.originalSize
                        viewModelOriginalSize = viewModel.getOriginalSize();
                        // read viewModel.compressedSize
                        viewModelCompressedSize = viewModel.getCompressedSize();
                    }
                // Both sizes are re-registered and reread together, even when only one changed,
                // because the difference needs both.
                updateLiveDataRegistration(1, viewModelOriginalSize);
                updateLiveDataRegistration(2, viewModelCompressedSize);


                if (viewModelOriginalSize != null) {
                    // read viewModel.originalSize.getValue()
                    viewModelOriginalSizeGetValue = (java.lang.Long) viewModelOriginalSize.getValue();
                }
                if (viewModelCompressedSize != null) {
                    // read viewModel.compressedSize.getValue()
                    viewModelCompressedSizeGetValue = (java.lang.Long) viewModelCompressedSize.getValue();
                }

                // A missing size counts as 0L. Example: an original of 1000 and a compressed size
                // of 400 give 600; an unset original and a compressed size of 400 give -400.
                viewModelOriginalSizeMinusCompressedSize = (viewModelOriginalSizeGetValue == null ? 0L : viewModelOriginalSizeGetValue.longValue())
                        - (viewModelCompressedSizeGetValue == null ? 0L : viewModelCompressedSizeGetValue.longValue());
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind (0x20) attaches navigate-up to the back button, and that happens
            // from the constructor.
            app.core.binding.BindingAdapters.navigateUpOnClick(this.backBtn, true);
        }
        // 0x32: the original size text refreshes on its own LiveData, a new view model or a full
        // rebind, but not when only the compressed size changes.
        if ((dirtyFlags & 0x32L) != 0) {
            app.core.binding.BindingAdapters.bindFileSize(this.originalSizeTv, viewModelOriginalSizeGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both texts receive the same count string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photoCountTv, viewModelOriginalHistoryGetValueSizeStrPhotos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTv, viewModelOriginalHistoryGetValueSizeStrPhotos);
        }
        // Example: a compressed-size change alone sets 0x4. 0x4 & 0x34 updates savingsTv with the
        // compressed size, 0x4 & 0x36 updates savingsPercentTv with the difference, and 0x4 & 0x32
        // and 0x4 & 0x31 are 0, so the original size and both count texts are left as they were.
        if ((dirtyFlags & 0x34L) != 0) {
            app.core.binding.BindingAdapters.bindFileSize(this.savingsTv, viewModelCompressedSizeGetValue);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            app.core.binding.BindingAdapters.bindFileSize(this.savingsPercentTv, viewModelOriginalSizeMinusCompressedSize);
        }
    }
}
