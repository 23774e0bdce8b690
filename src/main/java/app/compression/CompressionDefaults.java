/*
 * Holds a constructor that only picks JPEG as a local bitmap compression format.
 */
package app.compression;

import android.graphics.Bitmap;

public final class CompressionDefaults {

    public CompressionDefaults() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    }
}
