/*
 * Shows each dialog in a bare AppCompatActivity and collects what it hands back in one list, in
 * the order of submission. A size dialog left untouched returns its starting text, and an edited
 * one joins the typed number to the starting unit. A resolution dialog left untouched returns its
 * starting width by height.
 */
package com.draranor.image_compressor.screens.fileSizeDialog;

import static org.junit.Assert.assertEquals;


import androidx.appcompat.app.AppCompatActivity;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.screens.resolutionDialog.ResolutionDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The custom size and resolution dialogs hand back the strings the compressor screen parses. */
@RunWith(RobolectricTestRunner.class)
public class SizeDialogsTest {
    @Test
    public void sizeDialogHandsBackNumberAndUnitAndResolutionDialogWidthByHeight() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is applied before the first dialog is shown.
        activity.setTheme(R.style.Theme_ImageCompressor);
        List<String> answers = new ArrayList<>();

        FileSizeDialog size = FileSizeDialog.Companion.newInstance("1.5MB", answers::add);
        size.show(activity.getSupportFragmentManager(), "fs");
        ShadowLooper.idleMainLooper();
        size.getBinding().submitButton.performClick();
        // A second dialog under the same tag: with 500 typed over 100kB, the unit kB is kept and
        // 500kB comes back.
        size = FileSizeDialog.Companion.newInstance("100kB", answers::add);
        size.show(activity.getSupportFragmentManager(), "fs");
        ShadowLooper.idleMainLooper();
        size.getBinding().sizeField.setText("500");
        ShadowLooper.idleMainLooper();
        size.getBinding().submitButton.performClick();

        ResolutionDialog resolution = ResolutionDialog.Companion.newInstance("1280x720", answers::add);
        resolution.show(activity.getSupportFragmentManager(), "res");
        ShadowLooper.idleMainLooper();
        resolution.getBinding().saveButton.performClick();

        assertEquals("1.5MB", answers.get(0));
        assertEquals("500kB", answers.get(1));
        assertEquals("1280x720", answers.get(2));
    }
}
