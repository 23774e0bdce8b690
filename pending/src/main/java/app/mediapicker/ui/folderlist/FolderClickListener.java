package app.mediapicker.ui.folderlist;

import android.view.View;

import com.brarazo.mediapicker.presentation.fragments.folderList.FolderListFragment;
import com.brarazo.mediapicker.presentation.fragments.folderList.FolderListFragment$adapter$2$FolderItemBinder;

import app.media.model.FolderModel;

/**
 * Opens the media list for the clicked folder. The fragment is read through the binder's outer
 * field on each click.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final FolderListFragment$adapter$2$FolderItemBinder owner;
    public final FolderModel password;

    public FolderClickListener(FolderListFragment$adapter$2$FolderItemBinder binder, FolderModel folderModel) {
        this.owner = binder;
        this.password = folderModel;
    }

    @Override
    public final void onClick(View view) {
        FolderListFragment.openMediaList(this.owner.outer.fragment, this.password);
    }
}
