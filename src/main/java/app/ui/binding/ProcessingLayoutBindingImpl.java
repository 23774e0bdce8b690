/*
 * Shows processing progress by observing the view model's progress LiveData and writing its value
 * into a progress bar and a text such as "Processed 42%". Setting a view model, a change in the
 * observed LiveData, or invalidateAll each sets a bit in mDirtyFlags. executeBindings reads and
 * clears that mask, re-registers the LiveData and updates both views. Bit 0x1 is a progress
 * change, 0x2 a new view model and 0x4 a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM;

public class ProcessingLayoutBindingImpl extends ProcessingLayoutBinding {

    /**
     * The animation view and the cancel button take slots 3 and 4. Slots 1 and 2, the progress bar
     * and the text, are found without id entries, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 3);
        sViewsWithIds.put(R.id.cancelBtn, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar mboundView1;
    @NonNull
    public final TextView mboundView2;

    public ProcessingLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ProcessingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which executeBindings uses for the
        // progress LiveData and onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 4 carries the view model; any other id returns false.
        if (4 == variableId) {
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
            // Bit 0x2 makes the next executeBindings read the new view model's progress and move
            // the observation over to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress LiveData, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData ViewModelProgress, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, reporting that this binding depends on the
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.String viewModelProgressToString = null;
        int viewModelProgressSafeUnbox = 0;
        java.lang.Integer viewModelProgressGetValue = null;
        com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM viewModel = mViewModel;
        LiveData viewModelProgress = null;

        // 0x7 is any of the three bits, so every rebind recomputes the progress text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Registering on every pass keeps slot 0 pointed at the current view model's
                // LiveData; with a null view model, null is registered.
                updateLiveDataRegistration(0, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = (java.lang.Integer) viewModelProgress.getValue();
                }

                // safeUnbox turns a missing value into 0, so a null view model or unset progress
                // shows "Processed 0%" and an empty bar.
                viewModelProgressSafeUnbox = ViewDataBinding.safeUnbox(viewModelProgressGetValue);

                // read ("Processed ") + (ViewModelProgressSafeUnbox)
                viewModelProgressToString = "Processed " + viewModelProgressSafeUnbox;
                // read ((("Processed ") + (ViewModelProgressSafeUnbox))) + ("%")
                viewModelProgressToString = viewModelProgressToString + "%";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a progress value of 42 sets the bar to 42 and the text to "Processed 42%".
            this.mboundView1.setProgress(viewModelProgressSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelProgressToString);
        }
    }
}
