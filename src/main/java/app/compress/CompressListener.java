/*
 * Turns the result of one file compression into one of two callback outcomes for a single
 * CompressionHistory item. On success it may copy EXIF tags from the source into a JPEG output. It
 * then decodes the output to record its real width and height on the shared item before reporting
 * the file. Any failure along the way reports the failure message instead.
 */
package app.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draranor.image_compressor._enums.FileFormat;

import app.callback.CompressionCallback;
import app.compression.dao.CompressionHistory;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompressListener implements FileWithBitmapCallback {
    public final CompressionHistory processInfo;
    public final CompressionCallback callback;

    public CompressListener(CompressionHistory compressionHistory, CompressionCallback compressionCallback) {
        this.processInfo = compressionHistory;
        this.callback = compressionCallback;
    }

    @Override
    public final void callback(boolean success, Bitmap bitmap, String outfile, Throwable error) {
        // A failed compression reports the fixed failure message at once, with no file.
        if (!success) {
            this.callback.onResultUri(this.processInfo, "Compression Failed");
            return;
        }
        try {
            if (this.processInfo.keepExifData) {
                Intrinsics.checkNotNullExpressionValue(outfile, "outfile");
                // The extension test is case-sensitive, so EXIF is copied only when the output
                // path ends exactly with the JPEG extension.
                if (StringsKt.endsWith(outfile, FileFormat.JPEG.getExtension(), false)) {
                    new ExifCopier().copyExifSafely(this.processInfo.filePath, outfile);
                }
            }
            // A file that cannot be decoded gives null, which the check turns into an exception so
            // that the catch reports failure.
            Bitmap output = BitmapFactory.decodeFile(outfile);
            Intrinsics.checkNotNullExpressionValue(output, "bitmap");
            this.processInfo.outputWidth = output.getWidth();
            this.processInfo.outputHeight = output.getHeight();
        } catch (Exception unused) {
            this.callback.onResultUri(this.processInfo, "Compression Failed");
            return;
        }
        this.callback.onResultFile(this.processInfo, new File(outfile));
    }
}
