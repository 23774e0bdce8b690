/*
 * Robolectric tests of ProcessingScreenVM, run against prepared records and files. setUp calls
 * clearSuccessInfos, then writes two three-byte jpeg outputs under Pictures/Image
 * Compressor/Camera and records each as a SUCCESS. It then adds a FAILED record with no output
 * path. One test checks that the share list gives content Uris for only the two successful
 * outputs, and that zipping them writes a non-empty temp.zip in the external cache. The other
 * checks that deleteAllFiles removes both files, posts the "Files Deleted" toast and sends the
 * go-home event.
 */
package com.draranor.image_compressor.screens.processingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.compression.dao.CompressionDao;
import app.compression.dao.FinishedCompressionInfo;
import app.remoteconfig.AppPrefs;

import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.Events;
import com.draranor.image_compressor._enums.FileFormat;
import com.draranor.image_compressor.db.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProcessingScreenVMTest.ScanningMediaScanner.class)
public class ProcessingScreenVMTest {
    /** Stands in for the device's media scanner: every scan completes at once, with no uri. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // The callback runs on the caller's thread before scanFile returns, so code
                // waiting for a scan to finish goes on at once.
                callback.onScanCompleted(path, null);
            }
        }
    }

    private Application app;
    /**
     * The two files written in setUp, kept so the delete test can check that each one is gone.
     */
    private final List<File> outputs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MediaFiles.setUp();
        // Sets AppPrefs' static preferences directly before any view model is built.
        AppPrefs.preferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        CompressionDao dao = AppDatabase.Companion.getInstance(app).dao();
        // Runs before the inserts below, so records from an earlier test don't add to the counts
        // checked later.
        dao.clearSuccessInfos();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Image Compressor/Camera");
        // The result of mkdirs is ignored; if the folder still does not exist, the
        // FileOutputStream below throws and setUp fails.
        folder.mkdirs();
        for (int i = 1; i <= 2; i++) {
            File output = new File(folder, "compressed_" + i + ".jpeg");
            // Try-with-resources closes the stream, so the three bytes are on disk before the
            // record that points at the file is inserted.
            try (FileOutputStream out = new FileOutputStream(output)) {
                out.write(new byte[]{1, 2, 3});
            }
            outputs.add(output);
            // Each success record points at the file just written, so sharing, zipping and
            // deleting work on real files.
            dao.insert(new FinishedCompressionInfo(i, output.getPath(), "/in/" + i + ".jpg", 30, 40, 9L,
                    "40 x 30", 3L, CompressionState.SUCCESS, FileFormat.JPEG));
        }
        // This record's output path is null; the share test expects it left out, giving 2 Uris
        // rather than 3.
        dao.insert(new FinishedCompressionInfo(3, null, "/in/3.jpg", 30, 40, 9L, "40 x 30", -1L,
                CompressionState.FAILED, FileFormat.JPEG));
    }

    /**
     * Runs the main looper's queued tasks 100 times with 10 ms sleeps between, about a second in
     * all, so work posted from other threads has time to arrive and run.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theShareListHoldsOnlyTheSuccessfulOutputs() throws Exception {
        ProcessingScreenVM viewModel = new ProcessingScreenVM(app);
        List<Uri> uris = viewModel.getSuccessfulUris(app);

        assertEquals(2, uris.size());
        for (Uri uri : uris) {
            // The Uris come from a file provider, not file paths; the pattern needs the outputs
            // root, then any folders, then Camera/compressed_1.jpeg or compressed_2.jpeg.
            assertEquals("com.alyaanah.image_compressor.fileprovider", uri.getAuthority());
            assertTrue(uri.getPath().matches("/outputs/.*/Camera/compressed_[12]\\.jpeg"));
        }
        Uri zip = viewModel.zipSuccessfulFiles(app);
        // The zip must be named temp.zip, and the file in the external cache must be non-empty, so
        // it was really written.
        assertTrue(zip.getPath().endsWith("/temp.zip"));
        assertTrue(new File(app.getExternalCacheDir(), "temp.zip").length() > 0);
    }

    @Test
    public void deleteAllFilesRemovesTheOutputsAndGoesHome() throws Exception {
        ProcessingScreenVM viewModel = new ProcessingScreenVM(app);
        viewModel.deleteAllFiles(app);
        // Gives any work the deletion posts to the main looper time to run before the checks.
        idle();

        for (File output : outputs) {
            assertFalse(output.exists());
        }
        assertEquals("Files Deleted", viewModel.getToastMessage().getValue());
        assertEquals(Events.GO_TO_HOME_SCREEN, viewModel.getEvents().getValue().content);
    }
}
