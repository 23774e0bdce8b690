/*
 * Starting layout and sort settings for the picker, plus an ad-slot rule.
 */
package app.prefs;

import com.brarazo.mediapicker.domain.constants.LayoutMode;
import com.brarazo.mediapicker.domain.constants.SortMode;
import com.brarazo.mediapicker.domain.constants.SortOrder;

/** Default Values */
public final class MediaPickerDefaults {
    public static final LayoutMode defaultLayoutMode = LayoutMode.GRID;

    public static final SortMode defaultSortMode = SortMode.BY_DATE_MODIFIED;
    public static final SortOrder defaultSortOrder = SortOrder.DESC;

    /** Whether the given list position is an ad slot */
    public static final boolean isAdPosition(int position) {
        // The first test excludes position 8, which would otherwise pass as (8+1-0)%9 is 0.
        // Position 9 gives 10-1=9 and qualifies, 10 does not, and 19 gives 20-2=18 and qualifies.
        return position >= 9 && (position + 1 - (position / 9)) % 9 == 0;
    }
}
