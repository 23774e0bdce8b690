/*
 * Opens two destinations of MainActivity's graph by id, with Bundles built by hand, so the keys
 * here must match the argument names the graph declares, including the spellings compresedSize and
 * compresedResolution. The preview test checks the size and resolution texts, and that tapping the
 * compressed image starts FullScreenImageView with its path. The full-screen preview test checks
 * that the screen shows the path it was given.
 */
package com.draranor.image_compressor.screens.previewScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.ui.binding.ImageResultBindingBase;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor.latest.activity.FullScreenImageView;
import com.draranor.image_compressor.screens.MainShell;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The preview destinations of MainActivity's graph, opened with the arguments they declare. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewScreenTest {
    @Test
    public void comparesTheTwoImagesOpensOneFullScreenAndTheFullScreenPreviewShowsItsPath() throws Exception {
        File original = MediaFiles.image("Pictures/Camera/a.jpg", 40, 1000);
        File compressed = MediaFiles.image("Pictures/Image Compressor/Camera/a.jpg", 20, 1000);
        MainShell shell = MainShell.start(true);
        Bundle args = new Bundle();
        args.putString("originalImage", original.getPath());
        args.putString("compressedImage", compressed.getPath());
        args.putLong("originalSize", 2048);
        args.putLong("compresedSize", 512);
        args.putString("originalResolution", "40x40");
        args.putString("compresedResolution", "20x20");
        shell.nav().navigate(R.id.previewScreen, args);
        MainShell.idle();
        ImageResultBindingBase preview = ((PreviewScreen) shell.screen()).getBinding();
        // 2048 bytes shows as 2.00 Kb and 512 as 0.50 Kb, each divided by 1024; the saving is
        // (2048 - 512) / 2048 = 75.00%.
        assertEquals("2.00 Kb", preview.originalFileSize.getText().toString());
        assertEquals("0.50 Kb", preview.compressedFileSize.getText().toString());
        assertEquals("(75.00%)", preview.compressedSize.getText().toString());
        assertEquals("40x40", preview.originalResolution.getText().toString());
        assertEquals("20x20", preview.compressedResolution.getText().toString());
        preview.compressedImage.performClick();
        Intent full = shadowOf(shell.activity).getNextStartedActivity();
        assertEquals(FullScreenImageView.class.getName(), full.getComponent().getClassName());
        // The plain file path is passed in the extra.uri extra.
        assertEquals(compressed.getPath(), full.getStringExtra("extra.uri"));

        Bundle path = new Bundle();
        path.putString("imagePath", compressed.getPath());
        shell.nav().navigate(R.id.fullScreenPreview, path);
        MainShell.idle();
        // The location text has two spaces after the colon.
        assertEquals("Location:  " + compressed.getPath(),
                ((FullScreenPreview) shell.screen()).getBinding().locationTv.getText().toString());
    }
}
