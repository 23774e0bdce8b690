/*
 * Runs the compressor screen inside MainActivity the way a user reaches it: from home through the
 * Outputs card, taps on gallery rows, then Next. compressorWith walks that path and returns the
 * shell, and the tests then read the screen's binding and view model. Starting a compression
 * writes rows through the shared CompressionDao, and queued polls until the expected count
 * appears. Both tables are emptied before and after each test, so row counts never carry over from
 * one test to another.
 */
package com.draranor.image_compressor.screens.compressScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.Formatter;

import androidx.fragment.app.FragmentManager;

import app.compression.dao.CompressionDao;
import app.compression.dao.CompressionHistory;
import app.ui.binding.CompressScreenBindingImpl;
import app.ui.binding.SmallProfileBindingImpl;
import app.ui.binding.CompressSizeOptionsBinding;
import app.ui.binding.SubLayoutResQualityProfileBinding;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor._enums.CompressionProfile;
import com.draranor.image_compressor.db.AppDatabase;
import com.draranor.image_compressor.latest.activity.processing.ProcessingActivity;
import com.draranor.image_compressor.screens.MainShell;
import com.draranor.image_compressor.screens.fileSizeDialog.FileSizeDialog;
import com.draranor.image_compressor.screens.folderListFragment.FolderListScreen;
import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen;
import com.draranor.image_compressor.screens.resolutionDialog.ResolutionDialog;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The compressor screen reached from home through the gallery selection, as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorScreenTest {
    /**
     * The database singleton is shared by every test in the run, which is why the tables are
     * emptied around each test.
     */
    private final CompressionDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao();

    /**
     * Running both before and after means a test starts empty even if an earlier class left rows,
     * and it leaves none behind.
     */
    @Before
    @After
    public void emptyTheQueue() {
        dao.clearSelectedFiles();
        dao.clearCompressionModels();
    }

    /** Home → Outputs card → the gallery page's first images → Next. */
    private static MainShell compressorWith(File... images) {
        // Starts with camera and storage granted; MainShell.start returns only once the splash
        // destination is gone.
        MainShell shell = MainShell.start(true);
        shell.screen().requireView().findViewById(R.id.outputCard).performClick();
        MainShell.idle();
        // The gallery page is looked up among the activity's own fragments, not the nav host's
        // children. Rows 0 to images.length - 1 are tapped, so only the number of files passed in
        // matters, not which files they are.
        for (androidx.fragment.app.Fragment page : shell.activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FolderListScreen) {
                for (int i = 0; i < images.length; i++) {
                    MainShell.tap(((FolderListScreen) page).getBinding().recyclerViewFileList, i);
                }
                break;
            }
        }
        ((ImageSelectionScreen) shell.screen()).getBinding().nextButton.performClick();
        MainShell.idle();
        return shell;
    }

    private List<CompressionHistory> queued(int count) {
        // Polls until the table holds exactly count rows, then reads it once more for the
        // assertions.
        MediaFiles.waitUntil(() -> dao.getAll().size() == count);
        return dao.getAll();
    }

    @Test
    public void showsTheSelectionAndStartQueuesItWithTheLargeProfileAndOpensProcessing() throws Exception {
        File a = MediaFiles.image("Pictures/Holiday/a.jpg", 24, 1000);
        File b = MediaFiles.image("Pictures/Holiday/b.jpg", 24, 2000);
        MainShell shell = compressorWith(a, b);
        ImageCompressorScreen screen = shell.screen();
        CompressScreenBindingImpl binding = (CompressScreenBindingImpl) screen.getBinding();
        // With two files selected: the count text, the summed file lengths formatted as the
        // platform's short size, the source resolution, and one thumbnail per file.
        assertEquals("2 Photos", binding.photoCountText.getText().toString());
        assertEquals(Formatter.formatShortFileSize(shell.activity, a.length() + b.length()), binding.totalSizeText.getText().toString());
        assertEquals("24x24", binding.resolutionText.getText().toString());
        assertEquals(2, binding.thumb.getAdapter().getItemCount());

        ((SmallProfileBindingImpl) binding.smallProfile).largeRadio.performClick();
        binding.premiumBtn.performClick();
        for (CompressionHistory row : queued(2)) {
            assertEquals(85, row.outputQuality);
            assertEquals(18, row.outputWidth);
        }
        // Start also launches ProcessingActivity, read back from the activity's next started
        // intent.
        assertEquals(ProcessingActivity.class.getName(),
                shadowOf(shell.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFileSizeDialogsSizeReachesTheQueueAndTheResolutionDialogSetsTheCustomResolution() throws Exception {
        MainShell shell = compressorWith(MediaFiles.image("Pictures/Holiday/a.jpg", 24, 1000));
        ImageCompressorScreen screen = shell.screen();
        CompressScreenBindingImpl binding = (CompressScreenBindingImpl) screen.getBinding();
        FragmentManager dialogs = shell.activity.getSupportFragmentManager();

        // The custom resolution dialog opens after two clicks, first the custom option and then
        // its radio button, and is then found by the tag resDialog.
        SubLayoutResQualityProfileBinding custom = (SubLayoutResQualityProfileBinding) binding.resQualityProfile;
        custom.radioButtons.performClick();
        custom.radioButton.performClick();
        MainShell.idle();
        ResolutionDialog resolution = (ResolutionDialog) dialogs.findFragmentByTag("resDialog");
        // Typing 16 into the second field and saving must give the selected size 16p and the
        // resize string 16x-1.
        resolution.getBinding().secondaryInput.setText("16");
        MainShell.idle();
        resolution.getBinding().saveButton.performClick();
        MainShell.idle();
        assertEquals("16p", screen.getViewModel().selectedSize.getValue());
        assertEquals("16x-1", screen.getViewModel().customResolutionSettings.getValue().resize);
        // A resolution held as text made at run time, as one read back from storage is, shows as checked.
        screen.getViewModel().customResolutionSettings.getValue().resize = new StringBuilder("480").append("x0").toString();
        // Setting the same object again re-emits it to observers, and executePendingBindings
        // applies the change to the views at once instead of on the next frame.
        screen.getViewModel().customResolutionSettings.setValue(screen.getViewModel().customResolutionSettings.getValue());
        MainShell.idle();
        custom.executePendingBindings();
        assertTrue(custom.radio576.isChecked());

        CompressSizeOptionsBinding fixed = (CompressSizeOptionsBinding) binding.fixedProfile;
        // The size dialog opens under the tag fsDialog once the fixed-size container and then the
        // custom size radio are clicked.
        fixed.fixedSizeContainer.performClick();
        MainShell.idle();
        fixed.radioCustomSize.performClick();
        MainShell.idle();
        FileSizeDialog size = (FileSizeDialog) dialogs.findFragmentByTag("fsDialog");
        // The dialog window must span at least 95 percent of the activity window's width.
        assertTrue(size.requireDialog().getWindow().getDecorView().getWidth() >= 0.95 * shell.activity.getWindow().getDecorView().getWidth());
        // An empty size field must show the hint Enter valid size; 300 is then entered and
        // submitted.
        size.getBinding().sizeField.setText("");
        MainShell.idle();
        assertTrue(size.getBinding().validHint.isShown());
        assertEquals("Enter valid size", size.getBinding().validHint.getText().toString());
        size.getBinding().sizeField.setText("300");
        MainShell.idle();
        size.getBinding().submitButton.performClick();
        MainShell.idle();
        assertEquals(CompressionProfile.FIXED_SIZE_PROFILE, screen.getViewModel().compressionProfile.getValue());
        binding.premiumBtn.performClick();
        // The 300 entered is stored in bytes: 300 * 1024 = 307200 in the fixedSize of the single
        // queued row.
        assertEquals(300 * 1024, queued(1).get(0).fixedSize);
    }
}
