/*
 * Click handler that asks the picker fragment for its media action listener and tells it to clear
 * the current selection.
 */
package app.mediapicker.ui.mediapicker;

import android.view.View;

import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import app.media.view.MediaActionListener;

public final class ActionClickListener implements View.OnClickListener {
    public final MediaPickerFragment fragment;

    public ActionClickListener(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MediaActionListener mediaActionListener = MediaPickerFragment.getMediaActionListener(this.fragment);
        // The lookup can return null, and then the click does nothing.
        if (mediaActionListener != null) {
            mediaActionListener.clearSelection();
        }
    }
}
