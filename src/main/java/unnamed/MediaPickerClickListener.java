/*
 * Handles clicks in the media file picker, with the action code choosing the button's role. Action
 * 0 clears the picker's list by setting a new empty list on the view model's items; action 1 hands
 * the current selected-media value to onMediaSelected; any other code throws.
 */
package unnamed;

import android.view.View;

import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity;

import java.util.ArrayList;

public final class MediaPickerClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public MediaPickerClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                MediaFilePickerActivity mediaFilePickerActivity = (MediaFilePickerActivity) this.activity;
                mediaFilePickerActivity.onMediaSelected(mediaFilePickerActivity.getSelectedMedia().getValue());
                return;
            }
            throw null;
        }
        ((MediaFilePickerActivity) this.activity).getViewModel().items.setValue(new ArrayList());
    }
}
