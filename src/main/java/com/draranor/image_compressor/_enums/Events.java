/*
 * Event identifiers for navigation, dialogs, quality input, compression start, ads and list
 * selection.
 */
package com.draranor.image_compressor._enums;

public enum Events {
    SHOW_RESOLUTION_DIALOG,
    SHOW_FILE_SIZE_DIALOG,
    GO_TO_IMAGE_PICKER,
    GO_TO_HOME_SCREEN,
    GO_BACK,
    TAKE_QUALITY_INPUT,
    ON_START_COMPRESSION,
    SHOW_INTERSTITIAL_AD,
    LOAD_INTERSTIATIAL_AD,
    UPDATE_LIST_SELECTION
}
