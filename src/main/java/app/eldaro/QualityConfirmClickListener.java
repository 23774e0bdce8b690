/*
 * Confirm-button handler that hands the fragment's chosen quality to its callback and then
 * dismisses the fragment.
 */
package app.eldaro;

import android.view.View;

import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;

public final class QualityConfirmClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        EldaRoFragment.QualityCallback callback = this.fragment.callback;
        // The view model comes through the fragment's delegate, and its live data can still hold
        // null, which the branch below turns into 100.
        Integer quality = this.fragment.viewModelDelegate.getValue().quality.getValue();
        int selectedQuality;
        if (quality != null) {
            selectedQuality = quality;
        } else {
            selectedQuality = 100;
        }

        // The callback receives the quality before the sheet is dismissed.
        callback.onQualityChanged(selectedQuality);
        this.fragment.dismiss();
    }

    public QualityConfirmClickListener(EldaRoFragment fragment) {
        this.fragment = fragment;
    }

    public final EldaRoFragment fragment;
}
