/*
 * Click handler that forwards a click to the activity's onBackPressed, so the view behaves like
 * the system back action.
 */
package app.mediapicker.ui.picker;

import android.view.View;

import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final MediaFilePickerActivity activity;

    public BackButtonListener(MediaFilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
