/*
 * Click handler that holds a fragment and one folder model and, on each click, hands both to the
 * fragment's static openMediaList; the clicked view is ignored.
 */
package app.mediapicker.ui.folderlist;

import android.view.View;

import com.brarazo.mediapicker.presentation.fragments.folderList.FolderListFragment;

import app.media.model.FolderModel;

/**
 * Opens the media list for the clicked folder.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final FolderListFragment owner;
    public final FolderModel folder;

    public FolderClickListener(FolderListFragment fragment, FolderModel folderModel) {
        this.owner = fragment;
        this.folder = folderModel;
    }

    @Override
    public final void onClick(View view) {
        FolderListFragment.openMediaList(this.owner, this.folder);
    }
}
