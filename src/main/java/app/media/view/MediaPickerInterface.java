/*
 * Declares what a picker exposes to callers: selection state and actions, sort and layout
 * settings, the media type, whether multiple items may be selected, and the item lists. The full
 * list is observable as LiveData.
 */
package app.media.view;

import androidx.lifecycle.LiveData;

import com.brarazo.mediapicker.domain.constants.LayoutMode;
import com.brarazo.mediapicker.domain.constants.MediaType;
import com.brarazo.mediapicker.domain.constants.SortMode;
import com.brarazo.mediapicker.domain.constants.SortOrder;

import app.media.model.MediaModel;

import java.util.List;

public interface MediaPickerInterface {

    boolean isSelecting();

    SortMode getSortMode();

    SortOrder getSortOrder();

    boolean isMultiSelect();

    /**
     * Both setters accept lists of any MediaModel subtype. getItems hands back a LiveData of plain
     * MediaModel lists.
     */
    void setFilteredItems(List<? extends MediaModel> items);

    void setSelectionMode(boolean selecting);

    LayoutMode getLayoutMode();

    void toggleSelection(MediaModel item);

    void selectItem(MediaModel item);

    MediaType getMediaType();

    void setItems(List<? extends MediaModel> items);

    LiveData<List<MediaModel>>  getItems();
}
