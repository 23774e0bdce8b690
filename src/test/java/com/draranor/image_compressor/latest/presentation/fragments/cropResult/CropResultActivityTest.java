package com.draranor.image_compressor.latest.presentation.fragments.cropResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.dialog.InfoDialogFragment;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.latest.activity.crop.CropActivity;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropResultActivityTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void cropWritesTheFileAndAConfirmedDeleteRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File input = new File(app.getCacheDir(), "input.jpg");
        try (FileOutputStream out = new FileOutputStream(input)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Image Compressor");
        folder.mkdirs();
        File output = new File(folder, "img_1.jpeg");
        Intent cropIntent = new Intent(app, CropActivity.class)
                .putExtra(UCrop.EXTRA_INPUT_URI, Uri.fromFile(input))
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(output));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        ArrayList<View> cropButtons = new ArrayList<>();
        crop.getWindow().getDecorView().findViewsWithText(cropButtons, "Crop", View.FIND_VIEWS_WITH_TEXT);
        cropButtons.get(0).performClick();
        Intent result = null;
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(crop).getNextStartedActivity();
        }
        assertEquals(CropResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(output.length() > 0);

        CropResultActivity screen = Robolectric.buildActivity(CropResultActivity.class, result).setup().get();
        shadowOf(screen).clickMenuItem(R.id.actionDelete);
        idle();
        InfoDialogFragment dialog = (InfoDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Tag");
        dialog.binding.positiveBtn.performClick();
        idle();

        assertFalse(output.exists());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
