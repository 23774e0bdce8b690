/*
 * Back-press callback that only writes a debug log entry, so while enabled it takes the back press
 * without navigating.
 */
package app.outputlist;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        Log.d("SelectedImageListScreen", "handleOnBackPressed: ");
    }
}
