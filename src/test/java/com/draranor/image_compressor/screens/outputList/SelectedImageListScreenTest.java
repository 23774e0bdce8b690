/*
 * Checks the output list destination through MainActivity, and one copy rule of ImageItem. The
 * first test creates two outputs under Pictures/Image Compressor and one file elsewhere, then
 * opens the list. It then selects all, shares and deletes with the screen's buttons, reading the
 * adapter's differ list and the view model's selection. The second test builds ImageItems
 * directly.
 */
package com.draranor.image_compressor.screens.outputList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.gallery.ImageItem;
import app.ui.binding.ImageListScreenBindingBase;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor.screens.MainShell;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The output list in MainActivity's graph: the compressed outputs, select all, share, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedImageListScreenTest {
    @Test
    public void listsTheOutputsNewestFirstAndSharesAndDeletesAllSelected() throws Exception {
        File older = MediaFiles.image("Pictures/Image Compressor/Camera/older.jpg", 20, 1000);
        File newer = MediaFiles.image("Pictures/Image Compressor/Camera/newer.jpg", 20, 2000);
        File other = MediaFiles.image("Pictures/Camera/other.jpg", 20, 3000);
        MainShell shell = MainShell.start(true);
        // Nothing in the program navigates to the list yet: the graph holds it.
        shell.nav().navigate(R.id.selectedImageListScreen);
        MainShell.idle();
        SelectedImageListScreen screen = shell.screen();
        ImageListScreenBindingBase binding = screen.getBinding();
        List<String> names = new ArrayList<>();
        // The differ list shows only the two files under the output folder, with newer.jpg,
        // created second, ahead of older.jpg.
        for (ImageItem item : screen.getAdapter().differ.getCurrentList()) {
            names.add(item.fileName);
        }
        assertEquals(Arrays.asList("newer.jpg", "older.jpg"), names);

        // The add button selects every listed output, so the selection holds both.
        binding.addButton.performClick();
        MainShell.idle();
        assertEquals(2, screen.getViewModel().getSelectedData().getValue().size());
        binding.secondaryButton.performClick();
        // The share is wrapped in a chooser; the real ACTION_SEND_MULTIPLE intent sits in its
        // EXTRA_INTENT, with one stream per selected file.
        Intent send = shadowOf(shell.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Delete removes only the two selected outputs, then shows the empty-state container.
        binding.tertiaryButton.performClick();
        MainShell.idle();
        assertFalse(older.exists());
        assertFalse(newer.exists());
        assertTrue(other.exists());
        assertEquals(View.VISIBLE, binding.noFileContainer.getVisibility());
    }

    @Test
    public void aCopyTakesEachFieldWhoseMaskBitIsClearFromTheArguments() {
        ImageItem item = new ImageItem(1, "a.jpg", "content://media/1", 4, 4, 10, false, "/a.jpg");
        // A mask of 0 takes every field from the arguments, so the copy equals an item built from
        // them alone. The id, name, uri, selected flag and path all differ from item's, so any
        // field kept from item would fail the equality.
        assertEquals(new ImageItem(2, "b.jpg", "content://media/2", 4, 4, 10, true, "/b.jpg"),
                ImageItem.copy(item, 2, "b.jpg", "content://media/2", 4, 4, 10, true, "/b.jpg", 0));
    }
}
