package com.brarazo.mediapicker.domain.constants;

/**
 * The two ways media items can be shown: as a grid or as a list.
 */
public enum LayoutMode {
    // view mode
    GRID, LIST
}
