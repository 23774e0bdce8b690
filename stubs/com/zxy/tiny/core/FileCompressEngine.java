// Replacement for Tiny's (com.zxy.tiny) file compression, written from this app's calls. On a
// worker thread it decodes the source (subsampled when it is larger than needed), turns it upright
// by its EXIF orientation, scales it to the size asked, encodes it (JPEG, or PNG/WEBP by the
// outfile's extension) at the quality asked and, when a size limit is set, lowers the quality and
// then the scale until the file fits. The result is called back on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileCompressEngine {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final int LOWEST_QUALITY = 10;
    private final Uri source;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(Uri source) {
        this.source = source;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(FileWithBitmapCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                Bitmap bitmap = scaled(upright(decode()));
                String outfile = write(bitmap);
                main.post(() -> callback.callback(true, bitmap, outfile, null));
            } catch (Throwable t) {
                main.post(() -> callback.callback(false, null, null, t));
            }
        });
    }

    private InputStream open() throws IOException {
        InputStream in = Tiny.getInstance().getApplication().getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        return in;
    }

    private Bitmap decode() throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = options.config;
        int sample = 1;
        // Subsample only while both sides stay at least as large as asked.
        while (options.width > 0 && options.height > 0
                && bounds.outWidth / (sample * 2) >= Math.max(options.width, options.height)
                && bounds.outHeight / (sample * 2) >= Math.max(options.width, options.height)) {
            sample *= 2;
        }
        decode.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        return bitmap;
    }

    private Bitmap upright(Bitmap bitmap) throws IOException {
        int degrees;
        try (InputStream in = open()) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private Bitmap scaled(Bitmap bitmap) {
        int width = options.width;
        int height = options.height;
        if (width <= 0 && height <= 0) {
            return bitmap;
        }
        if (width <= 0) {
            width = Math.max(1, Math.round(bitmap.getWidth() * (height / (float) bitmap.getHeight())));
        } else if (height <= 0) {
            height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        }
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private String write(Bitmap bitmap) throws IOException {
        String outfile = options.outfile;
        if (outfile == null) {
            outfile = new File(options.compressDirectory, "tiny-" + System.currentTimeMillis() + ".jpg").getPath();
        }
        File file = new File(outfile);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        String name = outfile.toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        long limit = (long) (options.size * 1024);
        int quality = options.quality > 0 ? Math.min(options.quality, 100) : 76;
        byte[] bytes = encode(bitmap, format, quality);
        while (limit > 0 && bytes.length > limit) {
            if (quality > LOWEST_QUALITY && format != Bitmap.CompressFormat.PNG) {
                quality = Math.max(LOWEST_QUALITY, quality - 6);
            } else if (bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 4 / 5),
                        Math.max(1, bitmap.getHeight() * 4 / 5), true);
            } else {
                break;
            }
            bytes = encode(bitmap, format, quality);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return outfile;
    }

    private static byte[] encode(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(format, quality, out)) {
            throw new IOException("cannot encode " + format);
        }
        return out.toByteArray();
    }
}
