/*
 * Runs compression end to end under Robolectric with native graphics. photo writes a seeded-noise
 * JPEG that carries Make and Model tags. queue selects that photo on ImageCompressorScreenVM and
 * waits until the view model stores one CompressionHistory row. compress passes a row to
 * ImageCompressor and waits for its callback. Both waits idle the main looper in 10 ms steps, so
 * work posted there runs while the test thread polls. The queue table is cleared around each test,
 * so each queue call finds only its own row.
 */
package app.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import app.callback.CompressionCallback;
import app.compress2.CompressionTaskBuilder;
import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.gallery.ImageItem;
import app.gallery.SelectedFile;

import com.draranor.image_compressor._enums.CompressionProfile;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Compresses JPEGs made here (noise, so they are large, with EXIF tags) the way the compress
 * screen queues them: settings chosen on its view model, rows built and stored by it, then run
 * through ImageCompressor over the Tiny replacement.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {
    private Application app;
    private CompressionDao dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Tiny is initialised with the application before any compression runs.
        Tiny.getInstance().init(app);
        // queue expects the rows written by the view model to show up through this dao.
        dao = AppDatabase.Companion.getInstance(app).dao();
        // Clearing first keeps rows left by another test from ending queue's wait early or
        // breaking its single-row check.
        dao.clearCompressionModels();
    }

    @After
    public void emptyTheQueue() {
        dao.clearCompressionModels();
    }

    /** A noise JPEG of w x h at quality 95, in a folder named Camera, with Make and Model set. */
    public static File photo(File dir, String name, int w, int h) throws Exception {
        // The folder name Camera is expected to reappear at the end of the output directory in the
        // medium-profile test.
        File folder = new File(dir, "Camera");
        folder.mkdirs();
        File file = new File(folder, name);
        int[] pixels = new int[w * h];
        // The fixed seed 7 gives the same pixels for a given size. Noise compresses poorly, so the
        // quality-95 file is large enough for recompression to shrink it measurably.
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is forced opaque and the low 24 bits are random RGB.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The tags are added after encoding, and the tests read Make back to see whether EXIF
        // survived compression.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "TestMake");
        exif.setAttribute(ExifInterface.TAG_MODEL, "TestModel");
        exif.saveAttributes();
        return file;
    }

    /** Selects the photo on the view model, starts compression and returns the queued row. */
    private CompressionHistory queue(ImageCompressorScreenVM viewModel, File source) throws Exception {
        // Decoding only the bounds gives the real width and height for the ImageItem without
        // allocating pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        // The item is marked selected with id 1 and carries the file Uri, the path and the byte
        // length.
        viewModel.setSelectedFiles(Collections.singletonList(new ImageItem(1, source.getName(),
                Uri.fromFile(source).toString(), bounds.outWidth, bounds.outHeight, source.length(), true,
                source.getPath())));
        viewModel.startCompression(app);
        // This waits up to 500 rounds of 10 ms, about 5 s, for startCompression to insert its row,
        // and stops at the first row.
        for (int i = 0; i < 500 && dao.getAll().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<CompressionHistory> rows = dao.getAll();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** Runs one row through ImageCompressor and returns the file it reports, or null on failure. */
    static File compress(CompressionHistory row) throws Exception {
        // One-element arrays let the anonymous callback store values that this method reads after
        // the wait.
        File[] result = new File[1];
        boolean[] done = new boolean[1];
        new ImageCompressor().compress(row, new CompressionCallback() {
            @Override
            public void onResultFile(CompressionHistory item, File file) {
                result[0] = file;
                done[0] = true;
            }

            @Override
            public void onResultUri(CompressionHistory item, String message) {
                // A Uri result ends the wait without setting a file, so compress returns null in
                // that case.
                done[0] = true;
            }
        });
        // This waits up to 3000 rounds of 10 ms, about 30 s.
        for (int i = 0; i < 3000 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no result", done[0]);
        return result[0];
    }

    @Test
    public void mediumProfileHalvesThePhotoIntoTheOutputFolderAndKeepsExifOnlyWhenAsked() throws Exception {
        File source = photo(app.getFilesDir(), "photo.jpg", 800, 600);
        ImageCompressorScreenVM viewModel = new ImageCompressorScreenVM(app);
        // The medium profile is expected to queue quality 70 with EXIF kept, and to halve 800x600
        // to 400x300.
        viewModel.selectionListener.onProfileSelected(CompressionProfile.MEDIUM_FILE);
        CompressionHistory row = queue(viewModel, source);
        assertEquals(70, row.outputQuality);
        assertTrue(row.keepExifData);

        File output = compress(row);
        assertNotNull(output);
        // The output directory must be the one OutputPathResolver derives from the source path,
        // ending in Pictures/Image Compressor/Camera.
        assertEquals(new OutputPathResolver().createOutputPath(source.getPath()), output.getParent());
        assertTrue(output.getParent().endsWith("Pictures/Image Compressor/Camera"));
        // Names look like compressed_<digits>_<digits>.jpeg.
        assertTrue(output.getName().matches("compressed_\\d+_\\d+\\.jpeg"));
        assertTrue(output.length() < source.length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getPath(), bounds);
        assertEquals(400, bounds.outWidth);
        assertEquals(300, bounds.outHeight);
        assertEquals("TestMake", new ExifInterface(output.getPath()).getAttribute(ExifInterface.TAG_MAKE));

        // The same row runs again without EXIF. The 2 ms pause starts the second run at a later
        // millisecond than the first.
        row.keepExifData = false;
        Thread.sleep(2);
        File plain = compress(row);
        assertNull(new ExifInterface(plain.getPath()).getAttribute(ExifInterface.TAG_MAKE));
    }

    @Test
    public void photosAlreadyWithinTheSizeLimitAreCopiedEachToItsOwnFile() throws Exception {
        // A 4x4 photo is far under the 1024 * 1024 fixed size given below, so each row starts
        // already within the limit.
        File source = photo(app.getFilesDir(), "small.jpg", 4, 4);
        Set<File> outputs = new HashSet<>();
        for (int id = 1; id <= 20; id++) {
            // Twenty rows are built directly with ids 1 to 20 and run back to back on the same
            // source.
            CompressionHistory row = new CompressionHistory(source.getName(), Uri.fromFile(source).toString(),
                    source.getPath(), 4, 4, 80, source.length(), "4x4", 1024 * 1024, FileFormat.JPEG,
                    CompressionState.QUEUED, false, false, 0, 0);
            row.id = id;
            outputs.add(compress(row));
        }
        // Twenty distinct files show that each run wrote its own output instead of overwriting an
        // earlier one.
        assertEquals(20, outputs.size());
    }

    @Test
    public void targetSizesFromTheDialogAndTheRadiosAreMet() throws Exception {
        File source = photo(app.getFilesDir(), "big.jpg", 1400, 1050);
        // If the source were under 1 MB, the 1MB target would be met without any compression.
        assertTrue(source.length() > 1024 * 1024);
        for (String size : new String[]{"1MB", "500kB"}) {
            dao.clearCompressionModels();
            ImageCompressorScreenVM viewModel = new ImageCompressorScreenVM(app);
            // The profile is set directly, and onSizeSelected then supplies the size text with
            // index 0.
            viewModel.compressionProfile.setValue(CompressionProfile.FIXED_SIZE_PROFILE);
            viewModel.selectionListener.onSizeSelected(size, 0);
            File output = compress(queue(viewModel, source));
            // Limits use 1024-byte kilobytes: 1048576 bytes for 1MB and 512000 for 500kB.
            long limit = size.equals("1MB") ? 1024 * 1024 : 500 * 1024;
            assertTrue(size + ": " + output.length(), output.length() <= limit);
        }
    }

    @Test
    public void targetSizeTextsReadAsBytesInEveryFormTheScreensSend() {
        // No file exists at this Uri or path. Only the parsed target size and the copied original
        // size of 5000000 are checked.
        SelectedFile file = new SelectedFile("file:///none.jpg", "/none/none.jpg", 4000, 3000, 5000000);
        String[] sizes = {"500kB", "1MB", "1.5 MB", "100KB", "2.5MB", "500 kb", "10 items"};
        // Units count 1024 per kB and 1048576 per MB, ignoring case and spaces. For example, 1.5
        // MB is 1.5 * 1048576 = 1572864 and 500 kb is 500 * 1024 = 512000. Text with no size unit
        // gives -1.
        int[] bytes = {512000, 1048576, 1572864, 102400, 2621440, 512000, -1};
        for (int i = 0; i < sizes.length; i++) {
            CompressionTaskBuilder.CompressionOptions options = new CompressionTaskBuilder.CompressionOptions();
            options.targetSize = sizes[i];
            CompressionHistory row = new CompressionTaskBuilder().generateInfo(app, options, file);
            assertEquals(sizes[i], bytes[i], row.fixedSize);
            assertEquals(5000000, row.originalSize);
        }
    }

    @Test
    public void smallAndLargeProfilesAndTheChosenResolutionAndQualityReachTheQueuedRow() throws Exception {
        File source = photo(app.getFilesDir(), "four.jpg", 400, 300);
        CompressionProfile[] profiles = {CompressionProfile.SMALL_FILE, CompressionProfile.LARGE_FILE};
        // From a 400x300 source, small is expected to give quality 50 with a long side of 132.
        // Large is expected to give quality 85 with a long side of 300, the source's own width.
        int[][] qualityAndSide = {{50, 132}, {85, 300}};
        for (int i = 0; i < profiles.length; i++) {
            dao.clearCompressionModels();
            ImageCompressorScreenVM viewModel = new ImageCompressorScreenVM(app);
            viewModel.selectionListener.onProfileSelected(profiles[i]);
            CompressionHistory row = queue(viewModel, source);
            assertEquals(qualityAndSide[i][0], row.outputQuality);
            assertEquals(qualityAndSide[i][1], Math.max(row.outputWidth, row.outputHeight));
        }
        dao.clearCompressionModels();
        ImageCompressorScreenVM viewModel = new ImageCompressorScreenVM(app);
        viewModel.compressionProfile.setValue(CompressionProfile.RES_QUALITY_PROFILE);
        // Resolution 360x0 (index 6) and quality 80 (index 2) are chosen. The shorter side, 300 in
        // the source, must become 360.
        viewModel.selectionListener.onResolutionSelected("360x0", 6);
        viewModel.selectionListener.onQualitySelected(80, 2);
        CompressionHistory row = queue(viewModel, source);
        assertEquals(80, row.outputQuality);
        assertEquals("360p is the short side", 360, Math.min(row.outputWidth, row.outputHeight));
    }
}
