/*
 * Runs the crop flow through real activities. Home's crop button opens the image picker, tapping
 * the one thumbnail opens the crop screen, and its Crop button produces the result screen. At each
 * hop the test reads the intent the previous activity started and builds the next activity from
 * it. It checks the ratio buttons, the saved file's folder and its 120 by 80 size, the 3:2 image
 * in both the result and full-screen views, a content URI share, the return home, and deletion
 * after confirmation.
 */
package com.draranor.image_compressor.latest.presentation.fragments.cropResult;

import static com.brarazo.mediapicker.MediaFiles.image;
import static com.brarazo.mediapicker.MediaFiles.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.InfoDialogFragment;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.brarazo.mediapicker.presentation.fragments.FragmentTag;
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;
import com.draranor.image_compressor.latest.activity.FullScreenImageView;
import com.draranor.image_compressor.latest.activity.crop.CropActivity;
import com.draranor.image_compressor.latest.activity.filePicker.ImagePickerActivity;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The crop job as a user runs it from home: pick one image, crop it 3:2, look, share, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropResultActivityTest {

    /**
     * Polls until the activity has started something, because some launches are posted rather than
     * immediate. It then checks the target class and builds and sets up that activity with the
     * same intent.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The titles of the row of ratio buttons that holds the given one. */
    private static List<String> ratios(View screen, String one) {
        // Takes the first view whose text contains the given title and reads every child of its
        // parent, in layout order, as a Button.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, one, View.FIND_VIEWS_WITH_TEXT);
        ViewGroup row = (ViewGroup) found.get(0).getParent();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.add(((Button) row.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The 3:2 crop, scaled, where the placeholder is square. */
    private static boolean threeToTwo(Drawable image) {
        // Compares width times 2 with height times 3, allowing a difference of 3 for scaling. A
        // 120 by 80 drawable gives 240 against 240 and passes, while a square one of 100 gives 200
        // against 300 and fails. The wait therefore ends only once the crop has replaced the
        // placeholder; a null drawable also fails.
        return image != null && Math.abs(image.getIntrinsicWidth() * 2 - image.getIntrinsicHeight() * 3) <= 3;
    }

    /** Drops the file provider's roots, which it keeps in a static cache from this test's storage. */
    @After
    public void tearDown() throws Exception {
        // The cache field is private and static, so it is opened by reflection and read with a
        // null receiver.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void homeCropsAPickedImageAtThreeToTwoThenSharesAndDeletesIt() throws Exception {
        MediaFiles.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        image("Pictures/Camera/photo.jpg", 120, 1000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.cropBtn.performClick();
        ImagePickerActivity picker = next(home, ImagePickerActivity.class);
        assertEquals(0, picker.destination);
        MediaPickerFragment pickerScreen = (MediaPickerFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(FragmentTag.MEDIA_PICKER_FRAGMENT_TAG.name());
        // The picker's list fragment appears later, so the wait covers its existence, its view and
        // the single thumbnail row being laid out.
        waitUntil(() -> pickerScreen.mediaListFragment != null && pickerScreen.mediaListFragment.getView() != null
                && pickerScreen.mediaListFragment.getBinding().rv.getChildCount() == 1);
        RecyclerView images = pickerScreen.mediaListFragment.getBinding().rv;
        images.getChildAt(0).findViewById(com.brarazo.mediapicker.R.id.thumb).performClick();

        CropActivity crop = next(picker, CropActivity.class);
        View screen = crop.getWindow().getDecorView();
        // The ratio row offers these six choices in this order. None of them is clicked here, yet
        // the output still comes out 3:2.
        assertEquals(Arrays.asList("Original", "4:3", "3:2", "1:1", "3:4", "16:9"), ratios(screen, "3:2"));
        ArrayList<View> cropButton = new ArrayList<>();
        screen.findViewsWithText(cropButton, "Crop", View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view whose text contains Crop.
        cropButton.get(0).performClick();

        CropResultActivity result = next(crop, CropResultActivity.class);
        String path = ((TextView) result.findViewById(R.id.outputPath)).getText().toString();
        File output = new File(path);
        // The result is saved in the Pictures/Image Compressor folder, at the path shown in
        // outputPath.
        assertTrue(output.getParent().endsWith("Pictures/Image Compressor"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Bounds-only decoding reads the saved JPEG's size without loading its pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        // 120 by 80 is the 3:2 proportion, since 120 times 2 equals 80 times 3.
        assertEquals(120, size.outWidth);
        assertEquals(80, size.outHeight);

        ImageView shown = result.findViewById(R.id.resultImage);
        waitUntil(() -> threeToTwo(shown.getDrawable()));
        shown.performClick();
        FullScreenImageView full = next(result, FullScreenImageView.class);
        waitUntil(() -> threeToTwo(full.binding.photoView.getDrawable()));

        // Share starts a chooser wrapping an ACTION_SEND intent. Its stream must be a content URI
        // that the result screen's resolver can open and read at least one byte from.
        shadowOf(result).clickMenuItem(R.id.actionShare);
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertTrue(result.getContentResolver().openInputStream(shared).read() >= 0);

        // The confirm button starts the home activity.
        result.findViewById(R.id.confirmBtn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Delete shows a dialog tagged Tag, capitalised differently from the outputs screen's TAG.
        // The test waits because the dialog is added after the menu click.
        shadowOf(result).clickMenuItem(R.id.actionDelete);
        waitUntil(() -> result.getSupportFragmentManager().findFragmentByTag("Tag") != null);
        ((InfoDialogFragment) result.getSupportFragmentManager().findFragmentByTag("Tag")).binding.positiveBtn.performClick();
        // The file is removed asynchronously after the positive button is clicked.
        waitUntil(() -> !output.exists());
        // Deleting also starts the home activity again.
        assertEquals(HomeActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertFalse(output.exists());
    }
}
