/*
 * Checks the Room compression database end to end. Queued history rows are inserted, read back
 * with their assigned ids and updated. Finished rows are split into the success list, the list
 * held in failed and the newest-first list, and the selected-file table keeps only the last
 * replacement. A before-hook makes Room's background and main-thread work run inline on the test
 * thread, so every LiveData read after a write already holds the new value; the after-hook
 * restores the default executors. A second test round-trips the state converter.
 */
package com.draranor.image_compressor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.compression.dao.FinishedCompressionInfo;
import app.converters.CompressionStateConverter;
import app.gallery.ImageItem;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    @Before
    public void runRoomWorkInPlace() {
        // Disk-IO work and main-thread posts run in place, and every thread reports as main. This
        // lets Room's LiveData queries compute synchronously, and lets LiveData accept values set
        // from the test thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void restoreExecutors() {
        // A null delegate sends ArchTaskExecutor back to its default executors, so the inline
        // executor does not leak into other test classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Builds a queued JPEG row whose uri and path are derived from the name; only the name and
     * placing time vary between rows.
     */
    private static CompressionHistory queued(String name, long placingTime) {
        return new CompressionHistory(name, "content://media/" + name, "/in/" + name, 480, 640, 70,
                2000, "1280x960", -1, FileFormat.JPEG, CompressionState.QUEUED, true, false, 0, placingTime);
    }

    /**
     * A LiveData from Room only runs its query while it has an active observer. The empty
     * forever-observer keeps it active, so getValue returns the current rows instead of null.
     */
    private static <T> LiveData<T> observed(LiveData<T> liveData) {
        liveData.observeForever(value -> { });
        return liveData;
    }

    @Test
    public void queuedCompressionsAndTheirResultsGoThroughTheDatabase() {
        CompressionDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).compressionDao();
        LiveData<List<FinishedCompressionInfo>> successful = observed(dao.getSuccessInfos());
        LiveData<List<FinishedCompressionInfo>> failed = observed(dao.getSuccessInfoHistory());
        LiveData<List<FinishedCompressionInfo>> latest = observed(dao.getLatestSuccessInfos());

        // b.jpg is inserted before a.jpg, so a.jpg receives the higher id.
        dao.insertCompressionModels(queued("b.jpg", 20), queued("a.jpg", 10));
        List<CompressionHistory> history = dao.getAll();
        assertEquals(2, history.size());
        // getAll lists a.jpg first although it was inserted second.
        CompressionHistory first = history.get(0), second = history.get(1);
        // The stored row equals a freshly built one even though only the stored one carries a
        // database id.
        assertEquals(queued("a.jpg", 10), first);
        assertNotEquals(0, first.id);
        assertNotEquals(first.id, second.id);

        // Only the first row's status changes; the second must still read QUEUED after the update.
        first.setStatus(CompressionState.SUCCESS);
        dao.updateCompressionModel(first);
        assertEquals(CompressionState.SUCCESS, dao.getAll().get(0).status);
        assertEquals(CompressionState.QUEUED, dao.getAll().get(1).status);

        dao.insert(new FinishedCompressionInfo(first.id, "/out/a.jpg", first.filePath, 480, 640, 2000,
                "1280x960", 900L, CompressionState.SUCCESS, FileFormat.JPEG));
        // The failed result has no output path and a null compressed size.
        dao.insert(new FinishedCompressionInfo(second.id, null, second.filePath, 480, 640, 2000,
                "1280x960", null, CompressionState.FAILED, FileFormat.JPEG));

        // Both inserts have already reached the observers, because the delegate runs Room's
        // invalidation work inline.
        FinishedCompressionInfo done = successful.getValue().get(0);
        assertEquals(1, successful.getValue().size());
        assertEquals("/out/a.jpg", done.filePath);
        assertEquals(Long.valueOf(900), done.compressedSize);
        assertNotEquals(0, done.key);
        // The list held in failed receives only the FAILED row, whose compressed size stays null.
        assertEquals(1, failed.getValue().size());
        assertNull(failed.getValue().get(0).compressedSize);
        // a.jpg was queued last, so it has the higher id and leads the newest-first list.
        assertEquals(first.id, latest.getValue().get(0).compressionId);
        assertEquals(second.id, latest.getValue().get(1).compressionId);

        LiveData<List<ImageItem>> selected = observed(dao.getImageFiles());
        // Replacing with item 9 removes item 7, so the table ends with a single row.
        dao.replaceSelectedFiles(new ImageItem(7, "old.jpg", "content://old", 1, 1, 1, true, "/old.jpg"));
        dao.replaceSelectedFiles(new ImageItem(9, "new.jpg", "content://new", 1, 1, 1, true, "/new.jpg"));
        assertEquals(1, selected.getValue().size());
        assertEquals(9, selected.getValue().get(0).id);
    }

    /**
     * Every listed state reads back as itself, but PROCESSING reads back as FAILED. Null, or
     * unknown text such as DONE, falls back to QUEUED.
     */
    @Test
    public void compressionStatesReadBackAsStoredAndUnknownTextAsQueued() {
        CompressionStateConverter converter = new CompressionStateConverter();
        for (CompressionState state : new CompressionState[]{
                CompressionState.QUEUED, CompressionState.SUCCESS, CompressionState.FAILED}) {
            assertEquals(state, converter.fromString(converter.toName(state)));
        }
        assertEquals(CompressionState.FAILED, converter.fromString(converter.toName(CompressionState.PROCESSING)));
        assertEquals(CompressionState.QUEUED, converter.fromString(null));
        assertEquals(CompressionState.QUEUED, converter.fromString("DONE"));
    }
}
