package app.compress;

import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ExifCopier {
    public final void copyAttributes(String oldPath, String newPath) throws IOException {
        // Only these tags are copied, less the two sizes.
        String[] tags = {"FNumber", "DateTime", "ExposureTime", "Flash", "FocalLength", "GPSAltitude", "GPSAltitudeRef", "GPSDateStamp", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSProcessingMethod", "GPSTimeStamp", "ImageLength", "ImageWidth", "ISOSpeedRatings", "Make", "Model", "WhiteBalance"};
        ExifInterface source = new ExifInterface(oldPath);
        ExifInterface target = new ExifInterface(newPath);
        for (int i = 0; i < tags.length; i++) {
            String attribute = source.getAttribute(tags[i]);
            // A tag missing from the source keeps whatever value the target already has.
            // ImageLength and ImageWidth stay as the output has them, since it may be resized.
            if (attribute != null && !tags[i].startsWith("Image")) {
                target.setAttribute(tags[i], attribute);
            }
        }
        // All changes are written in a single save. An IOException here goes to copyExifSafely.
        target.saveAttributes();
    }

    /**
     * This never throws. On failure the output keeps its existing EXIF and the message is logged.
     */
    public final void copyExifSafely(String oldPath, String newPath) {
        Intrinsics.checkNotNullParameter(oldPath, "oldPath");
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        try {
            copyAttributes(oldPath, newPath);
            Log.d("copyExif", "Copying exif info Success");
        } catch (Exception e) {
            Log.d("copyExif", "Copying exif info Failed " + e.getMessage());
        }
    }
}
