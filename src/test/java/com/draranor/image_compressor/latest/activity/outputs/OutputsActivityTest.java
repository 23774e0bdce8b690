/*
 * Drives the outputs gallery from the home screen's result button over a fake media store. It
 * checks that only the app's own output folder is listed, with folders before files. It then
 * filters to a subfolder through the bottom-sheet chooser, opens an image full screen, and in the
 * action mode selects all images, shares them and deletes them. Helpers flatten the adapter into
 * names, find the action-mode menu in the view tree and pick a folder by its title. Between UI
 * steps the main looper is idled or polled, so posted work and asynchronous loads finish before
 * the assertions.
 */
package com.draranor.image_compressor.latest.activity.outputs;

import static com.brarazo.mediapicker.MediaFiles.image;
import static com.brarazo.mediapicker.MediaFiles.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.FolderItem;
import app.gallery.ImageItem;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor.latest.activity.FullScreenImageView;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;
import com.draranor.image_compressor.latest.presentation.dialog.FolderListSelectionBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import ui.media.MediaAndFolderListAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutputsActivityTest {

    /**
     * Folders get a trailing slash so the expected lists tell them apart from files; any item that
     * is not a FolderItem is cast to ImageItem.
     */
    private static List<String> names(MediaAndFolderListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.items) {
            names.add(item instanceof FolderItem ? ((FolderItem) item).title + "/" : ((ImageItem) item).fileName);
        }
        return names;
    }

    /** The menu of the selection's action mode. */
    private static ActionMenuView actionMenu(View view) {
        // Searches depth-first from the given view and returns the first ActionMenuView found, or
        // null if the tree has none.
        if (view instanceof ActionMenuView) {
            return (ActionMenuView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ActionMenuView found = actionMenu(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row of the folder chooser that shows the title. */
    private static void choose(OutputsActivity activity, String title) {
        // Clicking the folder label shows the chooser; idling the main looper commits the sheet's
        // fragment transaction so it can be found by its tag.
        activity.findViewById(R.id.selectedFolder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FolderListSelectionBottomSheet sheet = (FolderListSelectionBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        ArrayList<View> rows = new ArrayList<>();
        // Matches views whose text contains the title and clicks the parent of the first match,
        // then idles again so the new filter is applied.
        sheet.requireView().findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeOpensTheOutputsWhichOpenShareAndDeleteTheSelectedImages() throws Exception {
        MediaFiles.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three images lie under the app's output folder, one of them in the resized subfolder. A
        // fourth lies in the camera folder, which the outputs screen must leave out.
        File first = image("Pictures/Image Compressor/first.jpg", 50, 3000);
        File second = image("Pictures/Image Compressor/second.jpg", 60, 2000);
        image("Pictures/Image Compressor/resized/third.jpg", 70, 1000);
        image("Pictures/Camera/other.jpg", 40, 4000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.resultBtn.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        OutputsActivity activity = Robolectric.buildActivity(OutputsActivity.class, open).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        MediaAndFolderListAdapter adapter = (MediaAndFolderListAdapter) grid.getAdapter();
        // Waits for the adapter and for the RecyclerView to lay out all three rows, since rows are
        // clicked by child index below.
        waitUntil(() -> adapter.items.size() == 3 && grid.getChildCount() == 3);
        assertEquals(Arrays.asList("resized/", "first.jpg", "second.jpg"), names(adapter));

        choose(activity, "resized");
        // After resized is chosen, only its single image is shown, and the chooser label takes the
        // folder's title.
        waitUntil(() -> names(adapter).equals(Arrays.asList("third.jpg")) && grid.getChildCount() == 1);
        assertEquals("resized", ((TextView) activity.findViewById(R.id.selectedFolder)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.photo_item).performClick();
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenImageView.class.getName(), full.getComponent().getClassName());
        // The viewer receives the tapped item's fileUri unchanged in the extra.uri extra.
        assertEquals(adapter.items.get(0) instanceof ImageItem ? ((ImageItem) adapter.items.get(0)).fileUri : null,
                full.getStringExtra("extra.uri"));
        // Choosing All files restores the three-item listing before the selection steps.
        choose(activity, "All files");
        waitUntil(() -> adapter.items.size() == 3 && grid.getChildCount() == 3);

        // Child 1 is first.jpg. A long click starts the selection action mode, whose menu appears
        // once the looper has run.
        grid.getChildAt(1).findViewById(R.id.photo_item).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActionMenuView menu = actionMenu(activity.getWindow().getDecorView());
        assertTrue(menu.getMenu().performIdentifierAction(R.id.actionSelectAll, 0));
        // Share starts a chooser that wraps an ACTION_SEND_MULTIPLE intent. Select-all yields
        // exactly two stream URIs, one per image file, with the folder not included.
        assertTrue(menu.getMenu().performIdentifierAction(R.id.actionShare, 0));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, shared.size());

        assertTrue(menu.getMenu().performIdentifierAction(R.id.actionDelete, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Delete shows a confirmation dialog under the tag TAG.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        int sdk = Build.VERSION.SDK_INT;
        // the direct delete of devices before Android Q: the stand-in media store has no delete request
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        // The finally block puts SDK_INT back even if the wait fails, so later tests see the real
        // level.
        try {
            confirm.getDialog().findViewById(R.id.positiveBtn).performClick();
            waitUntil(() -> !first.exists() && !second.exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Both images leave the listing, so only the folder remains.
        waitUntil(() -> adapter.items.size() == 1);
        assertEquals(Arrays.asList("resized/"), names(adapter));
    }
}
