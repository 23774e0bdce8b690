package ui.media;

import android.view.View;

import app.gallery.ImageItem;
import app.gallery.ListItem;

import kotlin.jvm.functions.Function1;

public final class PhotoLongClickListener implements View.OnLongClickListener {
    public final MediaAndFolderListAdapter.PhotoViewHolder holder;
    public final ImageItem item;
    
    @Override
    public final boolean onLongClick(final View view) {
        Boolean handled;
        final Function1<ListItem, Boolean> onItemLongClick = holder.getListAdapter().onItemLongClick;
        // A null callback or a null result counts as false, so the long press is not consumed; handled
        // is unboxed on return and is never null there.
        if (onItemLongClick == null || (handled = onItemLongClick.invoke(item)) == null) {
            handled = false;
        }
        return handled;
    }
    
    public PhotoLongClickListener(final MediaAndFolderListAdapter.PhotoViewHolder holder, final ImageItem item) {
        this.holder = holder;
        this.item = item;
    }
}
