/*
 * Three keys for sorting media: title, size or modification date.
 */
package com.brarazo.mediapicker.domain.constants;

public enum SortMode {
    // sort mode
    BY_TITLE, BY_SIZE, BY_DATE_MODIFIED
}
