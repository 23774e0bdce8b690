/*
 * Click handler bound to one media item that calls the activity's toggleSelection for that item.
 */
package app.mediapicker.ui.picker;

import android.view.View;

import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity;

import app.media.model.MediaModel;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaFilePickerActivity.SelectedItemBinder binder;
    public final MediaModel item;

    public MediaItemClickListener(MediaFilePickerActivity.SelectedItemBinder binder, MediaModel mediaModel) {
        this.binder = binder;
        this.item = mediaModel;
    }

    @Override
    public final void onClick(View view) {
        // The activity is reached through the binder at click time rather than stored in this
        // listener.
        this.binder.activity.toggleSelection(this.item);
    }
}
