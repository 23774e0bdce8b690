/*
 * Three constants naming kinds of custom sizing: pixels, percentage or fixed size.
 */
package com.draranor.image_compressor.latest.activity.compress;

public enum CustomProfile {
   PIXEL_MODE,
   PERCENTAGE_MODE,
   FIXED_SIZE_MODE;
}
