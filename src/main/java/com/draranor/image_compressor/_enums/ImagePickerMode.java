/*
 * Picker modes: browse folders, or show images only.
 */
package com.draranor.image_compressor._enums;

public enum ImagePickerMode {
    SHOW_FOLDER,
    IMAGE_ONLY
}
