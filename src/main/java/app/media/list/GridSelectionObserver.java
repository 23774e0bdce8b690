/*
 * Keeps one grid cell's selection marks in step with an observed list of selected media. On each
 * change, onChanged scans the list for an entry with this item's URI, writes the result into the
 * item's selected flag and redraws the cell from that flag.
 */
package app.media.list;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.resources.DrawableIds;
import app.media.model.MediaModel;
import kotlin.jvm.internal.Intrinsics;

public final class GridSelectionObserver<T> implements Observer {
    public final MediaGridViewHolder holder;
    public final MediaModel item;

    public GridSelectionObserver(MediaGridViewHolder gridHolder, MediaModel mediaModel) {
        this.holder = gridHolder;
        this.item = mediaModel;
    }

    @Override
    public void onChanged(Object value) {
        List<?> list = (List<?>) value;
        Object next;
        MediaModel mediaModel = this.item;
        Iterator<?> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                // Matching is by URI, not identity, so a separate model for the same file still
                // counts; areEqual also treats two null URIs as equal.
                if (Intrinsics.areEqual(((MediaModel) next).getUri(), this.item.getUri())) {
                    break;
                }
            }
        }
        mediaModel.selected = next != null;
        this.holder.binding.checkIcon.setImageResource(this.item.selected ? DrawableIds.ic_baseline_check_circle_24 : DrawableIds.ic_outline_radio_button_unchecked_24);
        ImageView thumb = this.holder.binding.thumb;
        // Selected thumbnails fade to 40% opacity, and unselected ones are drawn fully opaque.
        thumb.setAlpha(this.item.selected ? 0.4f : 1.0f);
    }
}
