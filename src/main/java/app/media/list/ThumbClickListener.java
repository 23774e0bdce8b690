/*
 * Passes the item captured at construction to the adapter's item callback when its view is
 * clicked, exactly as MediaClickListener does.
 */
package app.media.list;

import android.view.View;

import app.media.model.MediaModel;

public final class ThumbClickListener implements View.OnClickListener {
    public final MediaAdapter.ItemClickListener callback;
    public final MediaModel item;

    public ThumbClickListener(MediaAdapter.ItemClickListener itemClickListener, MediaModel mediaModel) {
        this.callback = itemClickListener;
        this.item = mediaModel;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onItemClick(this.item);
    }
}
