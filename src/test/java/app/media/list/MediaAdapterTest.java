/*
 * Checks two MediaAdapter contracts. First, with ads on, walking every position and skipping view
 * type 2 yields each item exactly once and in order. Second, binding one holder many times leaves
 * one selection observer per holder, not one per bind. The same rebinding check is applied to
 * MediaAndFolderListAdapter. Observer counts come from LiveData's private mObservers map, read by
 * reflection.
 */
package app.media.list;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageItem;
import app.media.model.ImageModel;
import app.media.model.MediaModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.media.MediaAndFolderListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {
    @Test
    public void withAdSlotsEveryItemShowsOnceInOrder() {
        // The second argument is a lambda returning null. That is enough here because no holder is
        // created or bound.
        MediaAdapter adapter = new MediaAdapter(new MutableLiveData<>(), () -> null, item -> { });
        for (int i = 0; i < 30; i++) {
            adapter.items.add(new ImageModel("image" + i, Uri.parse("content://media/" + i), i, null, "1", "1"));
        }
        // With ads enabled, the count walked below also covers the positions of view type 2.
        adapter.adsEnabled = true;

        List<MediaModel> shown = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int viewType = adapter.getItemViewType(position);
            if (viewType != 2) {
                shown.add(adapter.getItem(position, viewType));
            }
        }
        // Equal lists mean the ad positions dropped, duplicated or reordered no item.
        assertEquals(adapter.items, shown);
    }

    private static int observers(LiveData<?> liveData) throws Exception {
        // mObservers is private in LiveData, so reflection is needed. If the library renames the
        // field, this throws.
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        return ((androidx.arch.core.internal.SafeIterableMap<?, ?>) observers.get(liveData)).size();
    }

    /** A holder bound again and again, as in a scrolled grid or list, keeps one selection observer. */
    @Test
    public void aReboundHolderKeepsOneSelectionObserver() throws Exception {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(owner);
        MutableLiveData<List<MediaModel>> selection = new MutableLiveData<>(new ArrayList<>());
        MediaAdapter media = new MediaAdapter(selection, owner, item -> { });
        for (int i = 0; i < 10; i++) {
            media.items.add(new ImageModel("image" + i, Uri.parse("content://media/" + i), i, null, "1", "1"));
        }
        // One holder for each of view types 0 and 1 is bound at all 10 positions, 20 binds in all,
        // yet only 2 observers are expected.
        for (int viewType = 0; viewType < 2; viewType++) {
            RecyclerView.ViewHolder holder = media.onCreateViewHolder(parent, viewType);
            for (int position = 0; position < 10; position++) {
                media.onBindViewHolder(holder, position);
            }
        }
        assertEquals(2, observers(selection));

        MutableLiveData<List<ImageItem>> picked = new MutableLiveData<>(new ArrayList<>());
        MediaAndFolderListAdapter photos = new MediaAndFolderListAdapter(owner, new MutableLiveData<>(), null,
                item -> false, item -> null, items -> null);
        // The adapter's own LiveData is replaced with picked so that its observers can be counted.
        photos.mediaLiveData = picked;
        for (int i = 0; i < 10; i++) {
            photos.items.add(new ImageItem(i, "p" + i + ".jpg", "content://media/" + i, 4, 4, 100, false, "/p" + i + ".jpg"));
        }
        RecyclerView.ViewHolder holder = photos.onCreateViewHolder(parent, 0);
        for (int position = 0; position < 10; position++) {
            photos.onBindViewHolder(holder, position);
        }
        // Ten binds of one holder must leave a single observer on picked.
        assertEquals(1, observers(picked));
    }
}
