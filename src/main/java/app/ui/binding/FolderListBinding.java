/*
 * Binds the folder list screen to a FolderListViewModel. setVariable stores the view model, and
 * executeBindings reads its emptyState and loading LiveData and registers them as observed local
 * fields 0 and 1. It then shows or hides the empty message, the list container and the progress
 * bar. onFieldChange, setVariable and invalidateAll set bits in mDirtyFlags; executeBindings takes
 * and clears them under the lock and recomputes only the values whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alyaanah.image_compressor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel;

public class FolderListBinding extends FolderListBindingBase {

    /**
     * Slots 4 to 7 are found by id. Slots 0 to 3 come from binding tags, which the constructor
     * clears.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.recyclerViewFileList, 4);
        VIEW_IDS.put(R.id.recyclerViewFolderList, 5);
        VIEW_IDS.put(R.id.no_file_txt, 6);
        VIEW_IDS.put(R.id.fab, 7);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Bits: 1 means emptyState changed, 2 loading changed, 4 view model set, 8 full invalidation.
     * The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout folderListContainer;
    @NonNull
    public final ProgressBar progressBar;

    public FolderListBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 8,
                null, VIEW_IDS));
    }

    private FolderListBinding(DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // 2 reserves the two local field slots that the emptyState and loading LiveData are
        // registered in.
        super(component, root, 2
                , (FloatingActionButton) bindings[7]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]

        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.folderListContainer = (RelativeLayout) bindings[1];
        this.folderListContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.noFileContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            this.viewModel = (FolderListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 4;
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

        // Each default is only written to a view under the same mask that computed the value, so
        // an unchanged value is not pushed to a view.
        boolean loading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoading1 = false;
        boolean emptyState = false;
        int androidxDatabindingViewDataBindingSafeUnboxOneOrZeroAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = 0;
        final FolderListViewModel viewModel = this.viewModel;


        if ((0xfL & dirtyFlags) != 0) {


            // 0xd is 1 | 4 | 8: emptyState is re-read when it changed, when the view model was
            // replaced, or on full invalidation.
            if ((0xdL & dirtyFlags) != 0) {
                // read viewModel.emptyState
                final LiveData<Boolean> viewModelEmptyState = (viewModel != null) ? viewModel.getEmptyState() : null;
                // Registering a null LiveData, when there is no view model, drops the observer in
                // slot 0. Otherwise later value changes arrive in onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelEmptyState);

                // read ViewDataBinding.safeUnbox(viewModel.emptyState.getValue())
                emptyState = (ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null));
                if ((0xdL & dirtyFlags) != 0) {
                    if (emptyState) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue()) ? 0 : 8
                androidxDatabindingViewDataBindingSafeUnboxOneOrZeroAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState = ((ViewDataBinding.safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : null)) ? 0 : 8);
            }
            // 0xe is 2 | 4 | 8: loading is re-read when it changed, when the view model was
            // replaced, or on full invalidation.
            if ((0xeL & dirtyFlags) != 0) {
                // read viewModel.loading
                final LiveData<Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(1, viewModelLoading);

                // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                loading = (ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null));
                // read !ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoading1 = !(ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null));
            }
        }

        if ((0xeL & dirtyFlags) != 0) {

            // The container gets loading and the progress bar gets its negation, so the two views
            // always receive opposite flags. With loading true, for example, the container gets
            // true and the bar gets false.
            app.core.binding.BindingAdapters.goneIf(this.folderListContainer, loading);
            app.core.binding.BindingAdapters.goneIf(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelLoading1);
        }
        if ((0xdL & dirtyFlags) != 0) {

            this.noFileContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOneOrZeroAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyState);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks, so a full invalidation recomputes every binding.
            mDirtyFlags = 8;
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
            // Local field 0 is the emptyState LiveData. Its change sets bit 1, so only the 0xd
            // branch reruns.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            // Local field 1 is loading. Bit 2 reruns only the 0xe branch.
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
}
