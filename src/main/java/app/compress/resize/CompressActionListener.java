/*
 * Click listener that ignores which view was clicked and forwards every click to the activity's
 * compressAction by calling trigger().
 */
package app.compress.resize;

import android.view.View;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

public final class CompressActionListener implements View.OnClickListener {
    public final CompressActivity activity;

    public CompressActionListener(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.compressAction.trigger();
    }
}
