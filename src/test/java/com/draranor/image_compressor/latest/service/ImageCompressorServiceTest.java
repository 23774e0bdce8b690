/*
 * Exercises ImageCompressorService's queue against the real database. Each test queues rows that
 * point at files, then starts the service with its repository and notification helper set by hand.
 * It polls the main looper until every row has a finished record and the stored process count is
 * nonzero. The tests check that outputs exist and were passed to the media scanner, that queue
 * rows are marked, that a missing source fails without stopping the rest, and that a run counts
 * once.
 */
package com.draranor.image_compressor.latest.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import app.compress.ImageCompressorTest;
import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.compression.dao.FinishedCompressionInfo;
import app.media.CompressionRepository;
import app.notification.NotificationHelper;
import app.remoteconfig.AppPrefs;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;
import com.draranor.image_compressor.db.AppDatabase;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Runs the worker's queue over rows queued in the database, with the repository handed in as the
 * Hilt component would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorServiceTest {
    private Application app;
    private CompressionDao dao;

    /**
     * Tiny is initialised and AppPrefs gets its preferences before the service runs. Both tables
     * are emptied so each test starts with no queued or finished rows.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Tiny.getInstance().init(app);
        AppPrefs.preferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        dao = AppDatabase.Companion.getInstance(app).dao();
        dao.clearCompressionModels();
        dao.clearSuccessInfos();
    }

    /**
     * The row carries the file's name, file URI, path and length; only the placing time is chosen
     * by the caller.
     */
    private static CompressionHistory queued(File source, long placingTime) {
        return new CompressionHistory(source.getName(), Uri.fromFile(source).toString(), source.getPath(), 120, 160,
                70, source.length(), "320 x 240", -1, FileFormat.JPEG, CompressionState.QUEUED, false, false, 0,
                placingTime);
    }

    /** Starts the worker and waits until every row has a finished row and the queue completed. */
    private List<FinishedCompressionInfo> runQueue(int rows) throws Exception {
        // The service is built without being created, so the fields it needs are assigned here
        // before onStartCommand runs.
        ImageCompressorService service = Robolectric.buildService(ImageCompressorService.class).get();
        service.repository = new CompressionRepository(dao);
        service.mNotificationHelper = new NotificationHelper(service);
        service.onStartCommand(null, 0, 1);
        // Runs up to 3000 rounds of idle plus a 10 ms sleep, about 30 seconds. The loop ends once
        // at least rows finished records exist and the process count has moved off zero.
        for (int i = 0; i < 3000 && (dao.getFinishedInfos().size() < rows || AppPrefs.getProcessCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Past the one-second wait before the worker leaves the foreground.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return dao.getFinishedInfos();
    }

    @Test
    public void threeQueuedRowsAreCompressedRecordedScannedAndCountedOnce() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Three real 320 by 240 photos are queued with placing times 0, 1 and 2.
            dao.insertCompressionModels(queued(ImageCompressorTest.photo(app.getFilesDir(), i + ".jpg", 320, 240), i));
        }
        List<FinishedCompressionInfo> finished = runQueue(3);

        assertEquals(3, finished.size());
        for (FinishedCompressionInfo info : finished) {
            assertEquals(CompressionState.SUCCESS, info.compressionState);
            assertTrue(new File(info.filePath).exists());
            // Robolectric's media scanner shadow records each scanned path, so every output must
            // appear there.
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(info.filePath));
        }
        for (CompressionHistory row : dao.getAll()) {
            assertEquals(CompressionState.SUCCESS, row.status);
        }
        // Three images in one run raise the count by exactly one.
        assertEquals(1, AppPrefs.getProcessCount());
    }

    @Test
    public void aMissingSourceEndsFailedAndTheQueueGoesOn() throws Exception {
        // The first row names a file that was never written.
        dao.insertCompressionModels(queued(new File(app.getFilesDir(), "Camera/gone.jpg"), 0),
                queued(ImageCompressorTest.photo(app.getFilesDir(), "here.jpg", 320, 240), 1));
        List<FinishedCompressionInfo> finished = runQueue(2);

        assertEquals(2, finished.size());
        List<CompressionHistory> rows = dao.getAll();
        // getAll lists the missing source first and the present one second.
        assertEquals(CompressionState.FAILED, rows.get(0).status);
        assertEquals(CompressionState.SUCCESS, rows.get(1).status);
        for (FinishedCompressionInfo info : finished) {
            // Each finished record is matched to its queue row by compressionId.
            assertEquals(info.compressionId == rows.get(0).id ? CompressionState.FAILED : CompressionState.SUCCESS,
                    info.compressionState);
        }
        // A run that contains a failure still counts once.
        assertEquals(1, AppPrefs.getProcessCount());
    }
}
