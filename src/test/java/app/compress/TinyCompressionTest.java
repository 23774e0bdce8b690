/*
 * Registers a media-store provider and writes a 1200x900 gradient JPEG at quality 100 under
 * DCIM/Camera. The photo's content Uri comes from the first row that provider returns. Each test
 * builds a CompressionHistory for that photo and runs it through ImageCompressor, polling the main
 * looper until the callback delivers a file or a Uri. A Uri result, or no result within 20 s,
 * fails the test.
 */
package app.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import app.callback.CompressionCallback;
import app.compression.dao.CompressionHistory;

import com.android.providers.media.MediaStoreProvider;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;
import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * ImageCompressor compresses a photo picked from the media store through Tiny, as the app's
 * compression runs do.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TinyCompressionTest {
    private File photo;
    private String photoUri;

    @Before
    public void takePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registering under authority media sends MediaStore Uri queries to this provider, so the
        // photo written below can be looked up.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Tiny.getInstance().init(app);
        int[] pixels = new int[1200 * 900];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % 1200;
            int y = i / 1200;
            // Red rises with x and green with y, each from 0 to 254 (1199 * 255 / 1200 = 254).
            // Blue is the low byte of x XOR y.
            pixels[i] = 0xff000000 | (x * 255 / 1200) << 16 | (y * 255 / 900) << 8 | ((x ^ y) & 0xff);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 1200, 900, Bitmap.Config.ARGB_8888);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs returns false if the folder already exists, so this also asserts a fresh storage
        // directory.
        assertTrue(camera.mkdirs());
        photo = new File(camera, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            // The provider must list the photo, and the first row's id is taken as the photo's.
            assertTrue(cursor.moveToNext());
            photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString();
        }
    }

    @Test
    public void scalesToTheSizeAndQualityAsked() throws Exception {
        // With fixedSize 0, the output is expected at 600x450, half of 1200x900, and the row's
        // outputWidth must read 600 afterwards.
        CompressionHistory history = history(0);
        File out = compress(history);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getPath(), bounds);
        assertEquals(600, bounds.outWidth);
        assertEquals(450, bounds.outHeight);
        assertEquals(600, history.outputWidth);
        assertTrue(out.length() < photo.length());
        // At quality 50 the file is smaller than the same pixels at quality 95.
        ByteArrayOutputStream atHighQuality = new ByteArrayOutputStream();
        // Re-encoding the decoded output at 95 gives a reference size. A larger reference shows
        // the output was written at a lower quality.
        BitmapFactory.decodeFile(out.getPath()).compress(Bitmap.CompressFormat.JPEG, 95, atHighQuality);
        assertTrue(out.length() < atHighQuality.size());
    }

    @Test
    public void aFixedSizeIsAnUpperBoundInBytes() throws Exception {
        // The file must fit in 40 * 1024 = 40960 bytes and still decode.
        File out = compress(history(40 * 1024));
        assertTrue(out.length() <= 40 * 1024);
        assertNotNull(BitmapFactory.decodeFile(out.getPath()));
    }

    private CompressionHistory history(int fixedSize) {
        // Every row carries the photo's name, content Uri, path and length, FileFormat.JPEG and
        // QUEUED. Only fixedSize differs between tests.
        return new CompressionHistory(photo.getName(), photoUri, photo.getPath(), 450, 600, 50, photo.length(),
                "1200x900", fixedSize, FileFormat.JPEG, CompressionState.QUEUED, false, false, 0, System.currentTimeMillis());
    }

    private static File compress(CompressionHistory history) throws InterruptedException {
        // AtomicReference hands the result from whichever thread runs the callback to the polling
        // test thread.
        AtomicReference<Object> result = new AtomicReference<>();
        new ImageCompressor().compress(history, new CompressionCallback() {
            @Override
            public void onResultFile(CompressionHistory compressionModel, File file) {
                result.set(file);
            }

            @Override
            public void onResultUri(CompressionHistory compressionModel, String uri) {
                result.set(uri);
            }
        });
        // The 20 s deadline is measured in wall-clock time, including the time spent idling the
        // looper.
        long end = System.currentTimeMillis() + 20_000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A String here is the message passed to onResultUri.
        if (!(result.get() instanceof File)) {
            fail("compression failed: " + result.get());
        }
        return (File) result.get();
    }
}
