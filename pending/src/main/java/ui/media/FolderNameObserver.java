package ui.media;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.draranor.image_compressor.latest.adapters.MediaAndFolderListAdapter$1$1;

import m.a.l0;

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
            // 0 is View.VISIBLE; the same call sets it back to 8 (View.GONE) before returning.
            view.setVisibility(0);
        }
        // Items are cleared and the adapter notified before the call below, so the old folder's
        // rows vanish and the empty-list header shows at once.
        mediaAndFolderListAdapter.items.clear();
        mediaAndFolderListAdapter.notifyDataSetChanged();
        d.f.d.u.e.G0(d.f.d.u.e.b(l0.b), null, null, new MediaAndFolderListAdapter$1$1(this, s, null), 3, null);
        final View view2 = mediaAndFolderListAdapter.folderView;
        if (view2 != null) {
            view2.setVisibility(8);
        }
    }
    
    public FolderNameObserver(final MediaAndFolderListAdapter adapter) {
        this.adapter = adapter;
    }
}
