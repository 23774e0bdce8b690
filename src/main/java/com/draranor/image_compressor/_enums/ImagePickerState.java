/*
 * Whether the picker is currently showing folders or files.
 */
package com.draranor.image_compressor._enums;

public enum ImagePickerState {
    SHOWING_FOLDER_STATE, SHOWING_FILE_STATE
}
