/*
 * Click handler for an image row that passes that row's image to the owning adapter's onItemClick
 * callback, which it reaches through the row's view holder.
 */
package ui.media;

import android.view.View;

import app.gallery.ImageItem;

public final class PhotoClickListener implements View.OnClickListener {
    public final MediaAndFolderListAdapter.PhotoViewHolder holder;
    public final ImageItem item;
    
    @Override
    public final void onClick(final View view) {
        holder.getListAdapter().onItemClick.invoke(item);
    }
    
    public PhotoClickListener(final MediaAndFolderListAdapter.PhotoViewHolder holder, final ImageItem item) {
        this.holder = holder;
        this.item = item;
    }
}
