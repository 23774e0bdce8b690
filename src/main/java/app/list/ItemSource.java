/*
 * Supplies the image items as LiveData holding a list.
 */
package app.list;

import androidx.lifecycle.LiveData;

import app.gallery.ImageItem;

import java.util.List;

public interface ItemSource {
    LiveData<List<ImageItem>> getItems();
}
