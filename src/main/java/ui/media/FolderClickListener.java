/*
 * Click handler for a folder row that passes that row's folder to the owning adapter's onItemClick
 * callback. The holder is used only to reach the adapter.
 */
package ui.media;

import android.view.View;

import app.gallery.FolderItem;

public final class FolderClickListener implements View.OnClickListener {
    public final MediaAndFolderListAdapter.FolderViewHolder holder;
    public final FolderItem folder;

    @Override
    public final void onClick(final View view) {
        holder.getListAdapter().onItemClick.invoke(folder);
    }

    public FolderClickListener(MediaAndFolderListAdapter.FolderViewHolder folderViewHolder, FolderItem folderItem) {
        holder = folderViewHolder;
        folder = folderItem;
    }
}
