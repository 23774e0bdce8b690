/*
 * Drives the media picker activity over three JPEGs written to external storage: sides 16, 400 and
 * 120, modified at 3000, 2000 and 1000 seconds. The activity is launched only after
 * MediaFiles.setUp, and each test starts only once the list adapter holds all three items. Helpers
 * reach the picker fragment by tag, read its list adapter's titles, and collect text from the rows
 * that are laid out. Tests check the folder tab's names and counts, the result a two-item
 * selection returns, and sorting by size.
 */
package com.brarazo.mediapicker.presentation.activity;

import static com.brarazo.mediapicker.MediaFiles.image;
import static com.brarazo.mediapicker.MediaFiles.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.list.MediaAdapter;
import app.media.model.MediaModel;

import com.brarazo.mediapicker.MediaFiles;
import com.brarazo.mediapicker.R;
import com.brarazo.mediapicker.presentation.fragments.FragmentTag;
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real Bitmap pixels and JPEG encoding, so the files written have real,
 * differing sizes for the size sort to order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaFilePickerActivityTest {
    private MediaFilePickerActivity activity;

    @Before
    public void launchWithImages() throws Exception {
        // Must run before any image is written or the activity is built, since it sets the public
        // folders, the media provider and the read permissions.
        MediaFiles.setUp();
        // newest first by default: small, big, middle
        image("Pictures/Camera/small.jpg", 16, 3000);
        // The size test expects the order big, middle, small for sides 400, 120 and 16.
        image("Pictures/Camera/big.jpg", 400, 2000);
        image("Download/middle.jpg", 120, 1000);
        // Loading happens off the main thread, so the activity being set up does not mean the list
        // is filled.
        activity = Robolectric.buildActivity(MediaFilePickerActivity.class).setup().get();
        waitUntil(() -> titles().size() == 3);
    }

    private MediaPickerFragment picker() {
        return (MediaPickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentTag.MEDIA_PICKER_FRAGMENT_TAG.name());
    }

    private MediaAdapter mediaList() {
        MediaPickerFragment picker = picker();
        // Returns null until the picker, its list fragment and that fragment's view all exist, so
        // titles() can be polled during startup without a NullPointerException.
        return picker == null || picker.mediaListFragment == null || picker.mediaListFragment.getView() == null
                ? null : picker.mediaListFragment.adapter;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        if (mediaList() != null) {
            for (MediaModel item : mediaList().items) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /**
     * Reads only attached child rows, not every adapter item, and expects each row to have a
     * TextView with the given id.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsTheImagesAndTheirFoldersWithCounts() {
        assertEquals(Arrays.asList("small.jpg", "big.jpg", "middle.jpg"), titles());

        // The folder fragment and its rows appear only after switching to tab 1, so the test waits
        // for two laid-out rows.
        picker().getTabsBinding().viewPager.setCurrentItem(1, false);
        waitUntil(() -> picker().folderListFragment != null && picker().folderListFragment.getView() != null
                && picker().folderListFragment.getBinding().recyclerView.getChildCount() == 2);
        RecyclerView folders = picker().folderListFragment.getBinding().recyclerView;
        // Camera holds small and big and Download holds middle, which gives the counts "2" and
        // "1".
        assertEquals(Arrays.asList("Camera", "Download"), texts(folders, R.id.title));
        assertEquals(Arrays.asList("2", "1"), texts(folders, R.id.fileCount));
    }

    @Test
    public void selectingTwoShowsTheBarAndNextHandsBothOn() {
        RecyclerView list = picker().mediaListFragment.getBinding().rv;
        waitUntil(() -> list.getChildCount() == 3);
        // Rows 0 and 2 are small.jpg and middle.jpg in the default newest-first order.
        list.getChildAt(0).findViewById(R.id.thumb).performClick();
        list.getChildAt(2).findViewById(R.id.thumb).performClick();
        waitUntil(() -> activity.binding.card.getVisibility() == View.VISIBLE);
        assertEquals("2", activity.binding.count.getText().toString());

        activity.binding.actionButton.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<Uri> uris = result.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The result carries the URIs in selection order, matching adapter items 0 and 2.
        assertEquals(Arrays.asList(mediaList().items.get(0).getUri(), mediaList().items.get(2).getUri()), uris);
    }

    @Test
    public void sortBySizeOrdersThemLargestFirst() {
        shadowOf(activity).clickMenuItem(R.id.sort_option_size);
        // Sorting runs asynchronously, so the test waits for the first title to change before
        // checking the full order.
        waitUntil(() -> titles().get(0).equals("big.jpg"));
        assertEquals(Arrays.asList("big.jpg", "middle.jpg", "small.jpg"), titles());
    }
}
