/*
 * Shows or hides an image row's selection overlay from the current selection list. The overlay
 * group is visible exactly when some entry in the list has the same fileUri as the row's item.
 * MediaAndFolderListAdapter registers one observer per bind on mediaLiveData, so each change to
 * the selection refreshes every bound image row.
 */
package ui.media;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageItem;
import app.gallery.ListItem;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SelectionObserver<T> implements Observer<List<ImageItem>> {
    public final RecyclerView.ViewHolder holder;
    public final ListItem item;

    @Override
    public void onChanged(final List<ImageItem> list) {
        final RecyclerView.ViewHolder holder = this.holder;
        final ListItem item = this.item;
        // The casts rely on the adapter creating this observer only for a PhotoViewHolder bound to
        // an ImageItem.
        final Group selectionGroup = ((MediaAndFolderListAdapter.PhotoViewHolder) holder).binding.selectionGroup;
        final Iterator<ImageItem> iterator = list.iterator();
        ImageItem match;
        // Look for a selected entry with the same uri as this item
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            // Objects.equals treats two null uris as equal. The instanceof test rejects only null
            // entries. Example: an empty list leaves match null, so the group becomes GONE.
            final boolean sameUri = match instanceof ImageItem && Objects.equals(match.fileUri, ((ImageItem) item).fileUri);
            if (sameUri) {
                break;
            }
        }
        selectionGroup.setVisibility((match != null) ? View.VISIBLE : View.GONE);
    }

    public SelectionObserver(final RecyclerView.ViewHolder holder, final ListItem item) {
        this.holder = holder;
        this.item = item;
    }
}
