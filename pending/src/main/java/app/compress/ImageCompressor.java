package app.compress;

import android.net.Uri;

import com.draranor.image_compressor._enums.FileFormat;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.CompressEngine;

import app.callback.CompressionCallback;
import app.compression.dao.CompressionHistory;

import d.m.a.d.g;

import java.io.File;

import l.s.b.Intrinsics;

public final class ImageCompressor {
    /**
     * The result comes back through the callback. For an image already within its size limit that
     * happens at once; otherwise CompressListener delivers it.
     */
    public final void compress(CompressionHistory compressionHistory, CompressionCallback compressionCallback) {
        Intrinsics.e(compressionHistory, "processInfo");
        Intrinsics.e(compressionCallback, "callback");
        OutputPathResolver outputPathResolver = new OutputPathResolver();
        String filePath = compressionHistory.filePath;
        FileFormat fileFormat = compressionHistory.outputFormat;
        Intrinsics.e(filePath, "filePath");
        Intrinsics.e(fileFormat, "format");
        // The name uses a millisecond timestamp, so two runs started in the same millisecond for
        // one folder would share a name.
        String outputPath = outputPathResolver.createOutputPath(filePath) + "/compressed_" + System.currentTimeMillis() + "." + fileFormat.getExtension();
        Tiny.b options = new Tiny.b();
        // createOutputPath also creates directories, and it runs a second time here with the same
        // input.
        options.i = outputPathResolver.createOutputPath(compressionHistory.filePath);
        options.h = outputPath;
        int fixedSize = compressionHistory.fixedSize;
        // An image already within the fixed size limit is not compressed again.
        if (fixedSize <= 0 || compressionHistory.originalSize > fixedSize) {
            int targetSize = compressionHistory.fixedSize;
            // A positive fixedSize wins. Width, height and quality are used only when fixedSize is
            // 0 or less.
            if (targetSize > 0) {
                options.g = targetSize;
            } else {
                options.c_3 = compressionHistory.outputWidth;
                options.d_5 = compressionHistory.outputHeight;
                options.e = compressionHistory.outputQuality;
            }
            CompressEngine source = Tiny.getInstance().source(Uri.parse(compressionHistory.fileUri));
            Object sourceData = source.b;
            CompressEngine.SourceType sourceType = source.a_5;
            g request = new g();
            request.b = sourceData;
            request.a_5 = sourceType;
            options.a = d.m.a.d.c.a(options.a);
            request.c = options;
            request.a(new CompressListener(compressionHistory, compressionCallback));
            return;
        }
        compressionCallback.onResultFile(compressionHistory, new File(outputPath));
    }
}
