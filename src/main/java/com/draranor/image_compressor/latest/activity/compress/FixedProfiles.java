/*
 * Three constants naming preset profile sizes, from large to small.
 */
package com.draranor.image_compressor.latest.activity.compress;

public enum FixedProfiles {
   LARGE,
   MEDIUM,
   SMALL;
}
