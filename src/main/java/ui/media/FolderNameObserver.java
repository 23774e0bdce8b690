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

/**
 * Keeps the latest folder name on the adapter and empties the current list for each new value.
 */
public final class FolderNameObserver<T> implements Observer<String> {
    public final MediaAndFolderListAdapter adapter;
    
    @Override
    public void onChanged(final String s) {
        final MediaAndFolderListAdapter mediaAndFolderListAdapter = this.adapter;
        Log.d("MediaListAdapter", "Folder Change " + s);
        mediaAndFolderListAdapter.folderName = s;
        final View view = mediaAndFolderListAdapter.folderView;
        if (view != null) {
            // 0 is View.VISIBLE; the reload sets it back to 8 (View.GONE) once it has the items.
            view.setVisibility(0);
        }
        // Items are cleared and the adapter notified before the call below, so the old folder's
        // rows vanish and the empty-list header shows at once.
        mediaAndFolderListAdapter.items.clear();
        mediaAndFolderListAdapter.notifyDataSetChanged();
        // On IO: the sub-folders of s, then the images directly in it; the list is refilled on Main.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
            final List<ListItem> loaded = new ArrayList<>(mediaAndFolderListAdapter.repository.groupByFolder(s, false));
            for (ImageItem image : mediaAndFolderListAdapter.repository.queryImages(s)) {
                if (s.equals(mediaAndFolderListAdapter.repository.extractFolder(String.valueOf(image.filePath)))) {
                    loaded.add(image);
                }
            }
            return BuildersKt.withContext(Dispatchers.getMain(), (mainScope, mainContinuation) -> {
                mediaAndFolderListAdapter.items.clear();
                mediaAndFolderListAdapter.items.addAll(loaded);
                mediaAndFolderListAdapter.notifyDataSetChanged();
                final View view2 = mediaAndFolderListAdapter.folderView;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                return kotlin.Unit.INSTANCE;
            }, continuation);
        });
    }
    
    public FolderNameObserver(final MediaAndFolderListAdapter adapter) {
        this.adapter = adapter;
    }
}
