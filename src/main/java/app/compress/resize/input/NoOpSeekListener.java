/*
 * Seek change listener whose three callbacks all do nothing. PercentResizeFragment sets it on the
 * percent seek bar so seek events need no handling.
 */
package app.compress.resize.input;

import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public final class NoOpSeekListener implements OnSeekChangeListener {
    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
    }
}
