package app.outputlist;

import android.util.Log;

/**
 * Writes a debug log and takes no other action when invoked.
 */
public final class BackPressCallback extends i.a.b {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void a() {
        Log.d("SelectedImageListScreen", "handleOnBackPressed: ");
    }
}
