/*
 * Converts each seek progress value into the fragment's selected size text and asks the fragment
 * to refresh its size labels. The start and stop of tracking are ignored.
 */
package app.compress.resize.input;

import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import kotlin.jvm.internal.Intrinsics;

public final class SizeSeekListener implements OnSeekChangeListener {
    public final FileSizeCompressFragment fragment;

    public SizeSeekListener(FileSizeCompressFragment fileSizeCompressFragment) {
        this.fragment = fileSizeCompressFragment;
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        Intrinsics.checkNotNullParameter(seekParams, "seekParams");
        // The text is the progress followed by " KB", so progress 250 gives "250 KB". It is
        // assigned before updateSizeLabels is called.
        this.fragment.selectedSize = seekParams.progress + " KB";
        this.fragment.updateSizeLabels();
    }
}
