/*
 * Output image formats, each holding its file extension string.
 */
package com.draranor.image_compressor._enums;

public enum FileFormat {
    /**
     * Extensions are stored in lowercase with no leading dot.
     */
    PNG("png"),
    WEBP("webp"),
    JPEG("jpeg");

    public final String extension;

    FileFormat(String ext) {
        this.extension = ext;
    }

    public final String getExtension() {
        return extension;
    }
}
