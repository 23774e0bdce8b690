package com.brarazo.mediapicker.domain.constants;

/**
 * Direction applied on top of SortMode: ascending or descending.
 */
public enum SortOrder {
    // sort order
    ASC, DESC
}
