/*
 * Lifecycle of a compression job from queued to success or failure.
 */
package com.draranor.image_compressor._enums;

public enum CompressionState {
    QUEUED,
    PROCESSING,
    SUCCESS,
    FAILED
}
