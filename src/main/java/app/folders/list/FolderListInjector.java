/*
 * Entry point through which the generated component injects the folder list screen.
 */
package app.folders.list;

import com.draranor.image_compressor.screens.folderListFragment.FolderListScreen;

public interface FolderListInjector {

    void inject(FolderListScreen binding);

}
