/*
 * Fills the shared database with finished compression results, then opens ProcessingActivity to
 * check its result screen and its share. Three rows succeed, each with a 3000-byte output file
 * written under Pictures/Image Compressor/Camera, and a fourth row fails with no output path. The
 * activity is built only after the rows exist; the local idle lets background work run, and the
 * test reads the ProcessingScreen found in processingFrameContainer. tearDown empties the tables
 * and the FileProvider cache after each test, and the test itself also empties the tables first.
 */
package com.draranor.image_compressor.screens.processingScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;

import androidx.core.content.FileProvider;

import app.compression.dao.CompressionDao;
import app.compression.dao.FinishedCompressionInfo;
import app.remoteconfig.AppPrefs;
import app.sharing.dialog.ShareTypeBottomSheet;
import app.ui.binding.ResultBinding;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.latest.activity.processing.ProcessingActivity;
import com.draranor.image_compressor.latest.service.ImageCompressorService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessingScreenTest {

    /**
     * Leaves the shared database empty, and drops the file provider's roots, which it keeps in a
     * static cache from this test's external storage, for the tests that follow in this sandbox.
     */
    @After
    public void tearDown() throws Exception {
        CompressionDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao();
        dao.clearCompressionModels();
        dao.clearSuccessInfos();
        // Reads the private static sCache of androidx FileProvider by reflection; if the library
        // renames that field, getDeclaredField throws NoSuchFieldException and the teardown fails.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() throws InterruptedException {
        // Fifty rounds of draining the main looper, each followed by a 10 ms sleep, about half a
        // second in all, giving work on other threads time to post its results.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void resultsShowTheCountAndSizesAndShareOnlyTheSuccessfulOutputs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaFiles.setUp();
        // AppPrefs is given the test application's preferences before its process count is set;
        // the activity is later expected to report a process as active.
        AppPrefs.preferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        AppPrefs.setProcessCount(1);
        CompressionDao dao = AppDatabase.Companion.getInstance(app).dao();
        // Emptied here as well, since rows left by earlier tests in the run would change the
        // counts.
        dao.clearCompressionModels();
        dao.clearSuccessInfos();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Image Compressor/Camera");
        folder.mkdirs();
        for (int i = 1; i <= 3; i++) {
            File output = new File(folder, "compressed_" + i + ".jpeg");
            try (FileOutputStream out = new FileOutputStream(output)) {
                // Each output holds 3000 zero bytes, matching the 3000 size stored in its row.
                out.write(new byte[3000]);
            }
            dao.insert(new FinishedCompressionInfo(i, output.getPath(), "/in/" + i + ".jpg", 30, 40, 9000L,
                    "40 x 30", 3000L, CompressionState.SUCCESS, FileFormat.JPEG));
        }
        // The failed row has a null output path and a size of -1; it is left out of the count, the
        // list and the share.
        dao.insert(new FinishedCompressionInfo(4, null, "/in/4.jpg", 30, 40, 9000L, "40 x 30", -1L,
                CompressionState.FAILED, FileFormat.JPEG));

        ProcessingActivity activity = Robolectric.buildActivity(ProcessingActivity.class).setup().get();
        idle();
        ProcessingScreen screen = (ProcessingScreen) activity.getSupportFragmentManager()
                .findFragmentById(R.id.processingFrameContainer);
        // Opening the activity starts ImageCompressorService.
        assertEquals(ImageCompressorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(AppPrefs.isProcessActive());
        ResultBinding results = screen.getBinding().processingSuccessBinding;
        assertEquals("3 Photos", results.photoCountTv.getText().toString());
        // Sizes come from the three successful rows: 3 × 9000 = 27000 for the original size text,
        // and 3 × 3000 = 9000 for the savings text.
        assertEquals(Formatter.formatShortFileSize(app, 27000L), results.originalSizeTv.getText().toString());
        assertEquals(Formatter.formatShortFileSize(app, 9000L), results.savingsTv.getText().toString());
        assertEquals(3, results.outputList.getAdapter().getItemCount());

        // adLoadHint opens the share type sheet in the screen's child fragment manager, found by
        // the tag share_type; the sheet's closeButton then starts the share chooser.
        screen.getBinding().adLoadHint.performClick();
        idle();
        ShareTypeBottomSheet sheet = (ShareTypeBottomSheet) screen.getChildFragmentManager()
                .findFragmentByTag("share_type");
        sheet.binding.closeButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        for (Uri uri : uris) {
            // Each URI path must start with /outputs and end with one of the three output names,
            // so only content paths of the successful outputs are shared.
            assertTrue(uri.getPath().matches("/outputs/.*/Camera/compressed_[123]\\.jpeg"));
        }
    }
}
