/*
 * Compression modes, including preset small, medium and large file choices.
 */
package com.draranor.image_compressor._enums;

public enum CompressionProfile {
    SMALLER_PROFILE,
    FIXED_SIZE_PROFILE,
    RES_QUALITY_PROFILE,
    SMALL_FILE,
    MEDIUM_FILE,
    LARGE_FILE
}
