/*
 * Reloads the adapter's list whenever the folder name changes. On the main thread the list is
 * emptied and the progress view is shown. A coroutine on the IO dispatcher then collects the
 * folder's sub-folders and the images that sit directly in it, and switches to the main dispatcher
 * to replace the items and hide the progress view.
 */
package ui.media;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import app.gallery.ImageItem;
import app.gallery.ListItem;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FolderNameObserver<T> implements Observer<String> {
    public final MediaAndFolderListAdapter adapter;
    
    @Override
    public void onChanged(final String folderName) {
        Log.d("MediaListAdapter", "Folder Change " + folderName);
        adapter.folderName = folderName;
        final View progressView = adapter.progressView;
        if (progressView != null) {
            // The reload hides it again once it has the items.
            progressView.setVisibility(View.VISIBLE);
        }
        // Clearing and notifying right away empties the grid before the load finishes. Through the
        // adapter's data observer, this also shows the header when one is set.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // On IO: the sub-folders of folderName, then the images directly in it; the list is refilled on Main.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            // Folder entries are added first, so they lead the grid and the images follow.
            final List<ListItem> loaded = new ArrayList<>(adapter.repository.groupByFolder(folderName, false));
            for (ImageItem image : adapter.repository.queryImages(folderName)) {
                // An image is kept only when the folder extracted from its path equals folderName
                // exactly. String.valueOf turns a null filePath into the text "null" instead of
                // throwing.
                if (folderName.equals(adapter.repository.extractFolder(String.valueOf(image.filePath)))) {
                    loaded.add(image);
                }
            }
            return BuildersKt.withContext(Dispatchers.getMain(), (mainScope, mainContinuation) -> {
                adapter.items.clear();
                adapter.items.addAll(loaded);
                // This notification also runs the adapter's data observer, which hides the header
                // for a non-empty list and passes the new list to onDatasetChanged.
                adapter.notifyDataSetChanged();
                final View loadedProgressView = adapter.progressView;
                if (loadedProgressView != null) {
                    loadedProgressView.setVisibility(View.GONE);
                }
                return kotlin.Unit.INSTANCE;
            }, continuation);
        });
    }
    
    public FolderNameObserver(final MediaAndFolderListAdapter adapter) {
        this.adapter = adapter;
    }
}
