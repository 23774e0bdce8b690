package com.draranor.image_compressor.latest.activity.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.databinding.DataBinderMapperRegistry;
import app.gallery.ImageItem;
import app.remoteconfig.AppPrefs;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.latest.activity.processing.ProcessingActivity;
import com.draranor.image_compressor.latest.service.ImageCompressorService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompressActivityTest {

    /** Leaves the shared database without the rows queued here. */
    @After
    public void tearDown() {
        AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao().clearCompressionModels();
    }

    @Test
    public void threePhotosQueueThreeRowsWithTheMediumProfileAndStartTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.preferences = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        CompressionDao dao = AppDatabase.Companion.getInstance(app).dao();
        dao.clearCompressionModels();
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Camera");
        folder.mkdirs();
        DataBinderMapperRegistry.imageList.clear();
        for (int i = 1; i <= 3; i++) {
            File photo = new File(folder, "photo_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[2000]);
            }
            DataBinderMapperRegistry.imageList.add(new ImageItem(i, photo.getName(),
                    Uri.fromFile(photo).toString(), 400, 300, photo.length(), true, photo.getPath()));
        }

        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class).setup().get();
        activity.getBinding().profiles.mediumRadio.performClick();
        activity.getBinding().toolbar.secondSwitch.setChecked(true);
        activity.findViewById(R.id.compressButton).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(ProcessingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ImageCompressorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        List<CompressionHistory> rows = dao.getAll();
        assertEquals(3, rows.size());
        for (CompressionHistory row : rows) {
            assertEquals(CompressionState.QUEUED, row.status);
            assertEquals(70, row.outputQuality);
            assertEquals(200, row.outputWidth);
            assertEquals(150, row.outputHeight);
            assertTrue(row.keepExifData);
            assertTrue(row.deleteOriginal);
            assertEquals(0L, row.skipSizeLessThan);
        }
        assertFalse(activity.getBinding().profiles.smallRadio.isChecked());
    }
}
