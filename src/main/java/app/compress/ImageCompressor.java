/*
 * Starts compression of one queued image and reports the outcome through the given callback. It
 * builds an output path inside the folder chosen by OutputPathResolver. When the image needs
 * compressing, it hands the source URI to the Tiny library with either a target size or an
 * explicit width, height and quality, and CompressListener receives the result. Otherwise it
 * copies the file unchanged and reports it itself. The item's outputWidth and outputHeight are
 * read as requested sizes here and later overwritten with the real output dimensions.
 */
package app.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.draranor.image_compressor._enums.FileFormat;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.CompressEngine;
import com.zxy.tiny.core.FileCompressEngine;

import app.callback.CompressionCallback;
import app.compression.dao.CompressionHistory;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {
    public final void compress(CompressionHistory compressionHistory, CompressionCallback compressionCallback) {
        Intrinsics.checkNotNullParameter(compressionHistory, "processInfo");
        Intrinsics.checkNotNullParameter(compressionCallback, "callback");
        OutputPathResolver outputPathResolver = new OutputPathResolver();
        String filePath = compressionHistory.filePath;
        FileFormat fileFormat = compressionHistory.outputFormat;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileFormat, "format");
        // The name takes a millisecond timestamp and the item's id, so two runs started in the same
        // millisecond for one folder keep their own files.
        String outputPath = outputPathResolver.createOutputPath(filePath) + "/compressed_" + System.currentTimeMillis() + "_" + compressionHistory.id + "." + fileFormat.getExtension();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Resolving the same filePath again gives the same folder that prefixes outputPath, which
        // the first call already created.
        options.compressDirectory = outputPathResolver.createOutputPath(compressionHistory.filePath);
        options.outfile = outputPath;
        int fixedSize = compressionHistory.fixedSize;
        // An image already within the fixed size limit is not compressed again.
        if (fixedSize <= 0 || compressionHistory.originalSize > fixedSize) {
            if (fixedSize > 0) {
                // The limit is divided by 1024 before it goes to Tiny, so a fixedSize of 512000
                // becomes a size of 500.
                options.size = fixedSize / 1024f;
            } else {
                options.width = compressionHistory.outputWidth;
                options.height = compressionHistory.outputHeight;
                options.quality = compressionHistory.outputQuality;
            }
            CompressEngine source = Tiny.getInstance().source(Uri.parse(compressionHistory.fileUri));
            FileCompressEngine request = source.asFile();
            request.withOptions(options);
            // The outcome is reported by CompressListener, not by this method.
            request.compress(new CompressListener(compressionHistory, compressionCallback));
            return;
        }
        // The source is copied unchanged, so the reported file exists, and its own width and
        // height are recorded.
        try {
            FilesKt.copyTo(new File(filePath), new File(outputPath), true, 8192);
            Bitmap copied = BitmapFactory.decodeFile(outputPath);
            compressionHistory.outputWidth = copied.getWidth();
            compressionHistory.outputHeight = copied.getHeight();
        } catch (Exception e) {
            compressionCallback.onResultUri(compressionHistory, "Compression Failed");
            return;
        }
        compressionCallback.onResultFile(compressionHistory, new File(outputPath));
    }
}
