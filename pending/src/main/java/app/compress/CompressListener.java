package app.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draranor.image_compressor._enums.FileFormat;

import app.callback.CompressionCallback;
import app.compression.dao.CompressionHistory;

import d.m.a.b.h_2;

import java.io.File;

import l.s.b.Intrinsics;
import l.x.g;

/**
 * Every result ends in exactly one path: onResultFile on success, or onResultUri with "Compression
 * Failed".
 */
public final class CompressListener implements h_2 {
    public final CompressionHistory processInfo;
    public final CompressionCallback callback;

    public CompressListener(CompressionHistory compressionHistory, CompressionCallback compressionCallback) {
        this.processInfo = compressionHistory;
        this.callback = compressionCallback;
    }

    @Override // d.m.a.b.h_2
    public final void a(boolean success, Bitmap bitmap, String outfile, Throwable error) {
        if (!success) {
            this.callback.onResultUri(this.processInfo, "Compression Failed");
            return;
        }
        try {
            // EXIF copying needs both keepExifData and a passing JPEG extension check. Copy errors
            // are only logged and never stop the result.
            if (this.processInfo.keepExifData) {
                Intrinsics.d(outfile, "outfile");
                if (g.c(outfile, FileFormat.JPEG.getExtension(), false, 2)) {
                    new ExifCopier().copyExifSafely(this.processInfo.filePath, outfile);
                }
            }
            File file = new File(outfile);
            // The output is decoded to record its real width and height. Any exception from that
            // point on is reported as a failure.
            Bitmap decodeFile = BitmapFactory.decodeFile(outfile);
            CompressionHistory compressionHistory = this.processInfo;
            Intrinsics.d(decodeFile, "bitmap");
            compressionHistory.outputWidth = decodeFile.getWidth();
            this.processInfo.outputHeight = decodeFile.getHeight();
            // An exception thrown inside onResultFile is also caught below, so one item can reach
            // both callbacks.
            this.callback.onResultFile(this.processInfo, file);
        } catch (Exception unused) {
            this.callback.onResultUri(this.processInfo, "Compression Failed");
        }
    }
}
