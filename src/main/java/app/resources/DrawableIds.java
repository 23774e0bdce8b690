package app.resources;

import com.brarazo.mediapicker.R;

/**
 * Drawable ids of the media picker that its list items show.
 */
public final class DrawableIds {
    /**
     * The selection observers use these for the checked and unchecked icons.
     */
    public static final int ic_baseline_check_circle_24 = R.drawable.ic_baseline_check_circle_24;
    public static final int ic_outline_radio_button_unchecked_24 = R.drawable.ic_outline_radio_button_unchecked_24;
    public static final int video_placeholder = R.drawable.video_placeholder;
}
