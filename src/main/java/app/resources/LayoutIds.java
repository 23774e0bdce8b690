package app.resources;

import com.brarazo.mediapicker.R;

/**
 * Layout ids of the media picker's list rows.
 */
public final class LayoutIds {
    /**
     * Taken from the picker's R under the same names.
     */
    public static final int nc_item_media_list = R.layout.nc_item_media_list;
    public static final int nc_item_media_grid = R.layout.nc_item_media_grid;
    public static final int nc_item_ad_view = R.layout.nc_item_ad_view;
}
