package app.folders.list;

import com.draranor.image_compressor.screens.folderListFragment.FolderListFragmentDataBinding;

/**
 * The base fragment casts its component to this to inject itself.
 */
public interface FolderListInjector {

    void inject(FolderListFragmentDataBinding binding);

}
