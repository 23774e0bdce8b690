package com.draranor.image_compressor.latest.activity.outputs;

import static com.brarazo.mediapicker.MediaFiles.image;
import static com.brarazo.mediapicker.MediaFiles.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.FolderItem;
import app.gallery.ImageItem;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import ui.media.MediaAndFolderListAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OutputsActivityTest {

    private static List<String> names(MediaAndFolderListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.items) {
            names.add(item instanceof FolderItem ? ((FolderItem) item).title + "/" : ((ImageItem) item).fileName);
        }
        return names;
    }

    /** The menu of the selection's action mode. */
    private static ActionMenuView actionMenu(View view) {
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

    @Test
    public void listsTheOutputFolderAndDeletesAnImage() throws Exception {
        MediaFiles.setUp();
        File first = image("Pictures/Image Compressor/first.jpg", 50, 3000);
        image("Pictures/Image Compressor/second.jpg", 60, 2000);
        image("Pictures/Image Compressor/resized/third.jpg", 70, 1000);
        image("Pictures/Camera/other.jpg", 40, 4000);
        OutputsActivity activity = Robolectric.buildActivity(OutputsActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        MediaAndFolderListAdapter adapter = (MediaAndFolderListAdapter) grid.getAdapter();
        waitUntil(() -> adapter.items.size() == 3 && grid.getChildCount() == 3);
        assertEquals(Arrays.asList("resized/", "first.jpg", "second.jpg"), names(adapter));

        grid.getChildAt(1).findViewById(R.id.photo_item).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(actionMenu(activity.getWindow().getDecorView()).getMenu().performIdentifierAction(R.id.actionDelete, 0));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG");
        int sdk = Build.VERSION.SDK_INT;
        // the direct delete of devices before Android Q: the stand-in media store has no delete request
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            confirm.getDialog().findViewById(R.id.positiveBtn).performClick();
            waitUntil(() -> !first.exists());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        waitUntil(() -> adapter.items.size() == 2);
        assertEquals(Arrays.asList("resized/", "second.jpg"), names(adapter));
    }
}
