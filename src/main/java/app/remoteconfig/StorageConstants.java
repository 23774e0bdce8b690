/*
 * Static storage settings shared across the app: the app folder path under external storage, a
 * mutable compression quality and a progress maximum.
 */
package app.remoteconfig;

import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StorageConstants {
    public static final StorageConstants instance = null;

    public static final String appFolderName = "Image Compressor";
    public static final String storageFolderPath;
    public static int compressionQuality = 100;
    /** The progress notification counts to this. */
    public static final int PROGRESS_MAX = 100;

    static {
        File file = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(file, "Environment.getExternalStorageDirectory()");
        // With a storage root of /sdcard this yields /sdcard/Image Compressor/, ending in a
        // separator so file names can be appended directly.
        storageFolderPath = file.getAbsolutePath() + File.separator + appFolderName + File.separator;
    }
}
