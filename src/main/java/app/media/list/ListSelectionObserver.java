/*
 * Updates a list row's check icon and thumbnail opacity whenever the observed selection list
 * changes. onChanged walks the list for an entry whose URI matches this row's item, stores the
 * outcome in that item's selected flag and then draws from the flag.
 */
package app.media.list;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.List;

import app.resources.DrawableIds;
import app.media.model.MediaModel;
import kotlin.jvm.internal.Intrinsics;

public final class ListSelectionObserver<T> implements Observer {
    public final MediaListViewHolder holder;
    public final MediaModel item;

    public ListSelectionObserver(MediaListViewHolder listHolder, MediaModel mediaModel) {
        this.holder = listHolder;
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
                // Every element is cast to MediaModel, so the observed list must hold only
                // MediaModel values; equal URIs count as a match even across distinct objects.
                if (Intrinsics.areEqual(((MediaModel) next).getUri(), this.item.getUri())) {
                    break;
                }
            }
        }
        mediaModel.selected = next != null;
        this.holder.binding.checkIcon.setImageResource(this.item.selected ? DrawableIds.ic_baseline_check_circle_24 : DrawableIds.ic_outline_radio_button_unchecked_24);
        ImageView thumb = this.holder.binding.thumb;
        // A selected row's thumbnail is dimmed to 0.4 alpha, and an unselected one returns to 1.0.
        thumb.setAlpha(this.item.selected ? 0.4f : 1.0f);
    }
}
