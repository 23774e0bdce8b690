package app.resources;

import com.brarazo.mediapicker.R;

/**
 * String ids of the media picker's tab titles.
 */
public final class StringIds {
    /**
     * Taken from the picker's R under the same names.
     */
    public static final int media = R.string.media;
    public static final int browse = R.string.browse;
    public static final int folders = R.string.folders;
}
