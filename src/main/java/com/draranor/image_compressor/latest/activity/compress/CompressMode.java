/*
 * Two constants naming compression modes: a preset profile or custom values.
 */
package com.draranor.image_compressor.latest.activity.compress;

public enum CompressMode {
   MODE_PROFILE,
   MODE_CUSTOM;
}
