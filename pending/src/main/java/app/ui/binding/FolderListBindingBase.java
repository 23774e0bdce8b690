package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel;

/**
 * Base class for the folder list screen. It holds the views and the view model.
 */
public abstract class FolderListBindingBase extends ViewDataBinding {

    public final LinearLayout noFileContainer;

    public final RecyclerView folderList;

    public final RecyclerView fileList;

    public final FloatingActionButton addFolderButton;

    public FolderListViewModel viewModel;

    public FolderListBindingBase(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , LinearLayout noFileContainer
            , TextView noFileTxt
            , RecyclerView recyclerViewFileList
            , RecyclerView recyclerViewFolderList
    ) {
        // Note the cross-wiring: the view passed as recyclerViewFileList is stored as folderList,
        // and recyclerViewFolderList is stored as fileList.
        super(bindingComponent, root, localFieldCount);
        this.addFolderButton = fab;
        this.noFileContainer = noFileContainer;
        this.folderList = recyclerViewFileList;
        this.fileList = recyclerViewFolderList;
    }

}
