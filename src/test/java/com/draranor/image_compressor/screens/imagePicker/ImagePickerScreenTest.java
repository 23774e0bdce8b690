/*
 * Walks the image picker destination of MainActivity's graph through one session. It taps four
 * camera images until the free limit stops at three, clears the selection, goes Next to the
 * compressor, uses the add button to reach the purchase screen, and presses close twice. The
 * binding is fetched again after each return, since the picker's view may be rebuilt when the back
 * stack comes back to it. The selection handed on to the compressor lives in the shared database,
 * so it is cleared after the test.
 */
package com.draranor.image_compressor.screens.imagePicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;


import app.ui.binding.CompressScreenBindingImpl;
import app.ui.binding.ImagePickerBindingBase;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.screens.MainShell;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The picker grid in MainActivity's graph: three images free, clear, premium, close, Next. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerScreenTest {
    @After
    public void clearTheHandedOnSelection() {
        AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao().clearSelectedFiles();
    }

    @Test
    public void takesThreeImagesFreeThenOffersPremiumAndNextHandsTheSelectionToTheCompressor() throws Exception {
        for (int i = 0; i < 4; i++) {
            // Four images, one more than the three a free user may select.
            MediaFiles.image("Pictures/Camera/" + i + ".jpg", 20, 1000 + i);
        }
        MainShell shell = MainShell.start(true);
        // Nothing in the program navigates to the picker yet: the graph holds it.
        shell.nav().navigate(R.id.imagePicker);
        MainShell.idle();
        ImagePicker picker = shell.screen();
        ImagePickerBindingBase binding = picker.pickerBinding();
        for (int i = 0; i < 4; i++) {
            MainShell.tap(binding.imageList, i);
        }
        // The fourth tap is refused: three images stay selected and a dialog tagged PurchaseDialog
        // is added.
        assertEquals("3  Selected", binding.emptyText.getText().toString());
        assertNotNull(shell.activity.getSupportFragmentManager().findFragmentByTag("PurchaseDialog"));
        // The action button clears the selection, which hides the Next container.
        binding.actionButton.performClick();
        MainShell.idle();
        assertEquals(View.GONE, binding.nextContainer.getVisibility());

        MainShell.tap(binding.imageList, 0);
        // The title text acts as Next here: with one image selected, it opens the compressor
        // showing 1 Photos.
        binding.titleText.performClick();
        MainShell.idle();
        assertEquals(R.id.imageCompressorScreen, shell.destination());
        ImageCompressorScreen compressor = shell.screen();
        assertEquals("1 Photos", ((CompressScreenBindingImpl) compressor.getBinding()).photoCountText.getText().toString());

        shell.nav().navigateUp();
        MainShell.idle();
        binding = ((ImagePicker) shell.screen()).pickerBinding();
        // The add button opens the purchase screen, which navigateUp then leaves.
        binding.addButton.performClick();
        MainShell.idle();
        assertEquals(R.id.purchaseScreen, shell.destination());
        shell.nav().navigateUp();
        MainShell.idle();
        binding = ((ImagePicker) shell.screen()).pickerBinding();
        binding.closeButton.performClick();
        MainShell.idle();
        assertEquals("the first close clears the selection", R.id.imagePicker, shell.destination());
        binding.closeButton.performClick();
        MainShell.idle();
        assertEquals(R.id.homeScreen, shell.destination());
    }
}
