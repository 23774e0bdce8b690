package app.media.list;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.media.model.ImageModel;
import app.media.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {
    @Test
    public void withAdSlotsEveryItemShowsOnceInOrder() {
        MediaAdapter adapter = new MediaAdapter(new MutableLiveData<>(), () -> null, item -> { });
        for (int i = 0; i < 30; i++) {
            adapter.items.add(new ImageModel("image" + i, Uri.parse("content://media/" + i), i, null, "1", "1"));
        }
        adapter.adsEnabled = true;

        List<MediaModel> shown = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int viewType = adapter.getItemViewType(position);
            if (viewType != 2) {
                shown.add(adapter.getItem(position, viewType));
            }
        }
        assertEquals(adapter.items, shown);
    }
}
