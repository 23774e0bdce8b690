/*
 * Holds the folder list screen's views and the current FolderListViewModel for FolderListBinding.
 * That subclass passes the views in from its bindings array and reads and writes viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel;

public abstract class FolderListBindingBase extends ViewDataBinding {

    public final LinearLayout noFileContainer;

    public final RecyclerView recyclerViewFileList;

    public final RecyclerView recyclerViewFolderList;

    public final FloatingActionButton fab;

    /**
     * Set by FolderListBinding.setVariable and read at the start of each binding pass. It is null
     * until a view model is set, which makes both LiveData unbox to false.
     */
    public FolderListViewModel viewModel;

    public FolderListBindingBase(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , LinearLayout noFileContainer
            , TextView noFileTxt
            , RecyclerView recyclerViewFileList
            , RecyclerView recyclerViewFolderList
    ) {
        // Note the cross-wiring: the view passed as recyclerViewFileList is stored as recyclerViewFileList,
        // and recyclerViewFolderList is stored as recyclerViewFolderList.
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.noFileContainer = noFileContainer;
        this.recyclerViewFileList = recyclerViewFileList;
        this.recyclerViewFolderList = recyclerViewFolderList;
    }

}
