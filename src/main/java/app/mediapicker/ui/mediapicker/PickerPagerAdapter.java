/*
 * Supplies the three pages of the picker's view pager from its host fragment's state. The host's
 * mediaListFragment and folderListFragment fields act as a cache that createFragment reads first
 * and writes back, so repeated calls return the same list and folder instances, while the browse
 * page is built fresh each time. The media list's arguments come from the host's mediaPicker, read
 * only when that list is first created.
 */
package app.mediapicker.ui.mediapicker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brarazo.mediapicker.domain.constants.LayoutMode;
import com.brarazo.mediapicker.domain.constants.MediaType;
import com.brarazo.mediapicker.presentation.fragments.browseMedia.BrowseMediaFragment;
import com.brarazo.mediapicker.presentation.fragments.folderList.FolderListFragment;
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;
import com.brarazo.mediapicker.presentation.fragments.mediaList.MediaListFragment;

import app.media.view.MediaPickerInterface;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page 0 is the media list, page 1 the folder list and page 2 browse. The first two instances are
 * stored on the host fragment.
 */
public final class PickerPagerAdapter extends FragmentStateAdapter {
    /**
     * Host fragment; createFragment reads and writes its cached child fragments and reads its
     * mediaPicker.
     */
    public final MediaPickerFragment fragment;

    public PickerPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, MediaPickerFragment fragment) {
        super(fragmentManager, lifecycle);
        this.fragment = fragment;
    }

    // The list and folder pages are cached on the host fragment and reused.
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            MediaListFragment mediaListFragment = this.fragment.mediaListFragment;
            if (mediaListFragment == null) {
                mediaListFragment = new MediaListFragment();
                Bundle bundle = new Bundle();
                // Both names stay null when mediaPicker or its values are absent, so the list then
                // receives null arguments rather than defaults.
                String mediaTypeName = null;
                MediaPickerInterface mediaPicker = this.fragment.mediaPicker;
                LayoutMode layoutMode = mediaPicker != null ? mediaPicker.getLayoutMode() : null;
                // Enum values are passed as their name() strings under the keys LAYOUT_MODE and
                // MEDIA_TYPE.
                bundle.putString("LAYOUT_MODE", layoutMode != null ? layoutMode.name() : null);
                MediaPickerInterface picker = this.fragment.mediaPicker;
                if (picker != null) {
                    MediaType mediaType = picker.getMediaType();
                    if (mediaType != null) {
                        mediaTypeName = mediaType.name();
                    }
                }
                bundle.putString("MEDIA_TYPE", mediaTypeName);
                mediaListFragment.setArguments(bundle);
            }
            this.fragment.mediaListFragment = mediaListFragment;
            MediaListFragment listFragment = this.fragment.mediaListFragment;
            Intrinsics.checkNotNull(listFragment);
            return listFragment;
        } else if (position != 1) {
            return new BrowseMediaFragment();
        } else {
            FolderListFragment folderListFragment = fragment.folderListFragment;
            if (folderListFragment == null) {
                folderListFragment = new FolderListFragment();
            }
            // The folder page gets no arguments; it is created only when the host holds none and
            // is then stored there.
            fragment.folderListFragment = folderListFragment;
            FolderListFragment currentFolderList = fragment.folderListFragment;
            Intrinsics.checkNotNull(currentFolderList);
            return currentFolderList;
        }
    }

    @Override
    public int getItemCount() {
        // Three pages, numbered the same way TabConfigurator titles them.
        return 3;
    }
}
