package app.compress.resize.input;

import com.warkiz.widget.IndicatorSeekBar;

import d.j.a.OnSeekChangeListener;
import d.j.a.SeekParams;

/**
 * Seek listener whose three callbacks all do nothing. It is installed on the percent seek bar.
 */
public final class NoOpSeekListener implements OnSeekChangeListener {
    @Override // d.j.a.OnSeekChangeListener
    public void a(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override // d.j.a.OnSeekChangeListener
    public void b(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override // d.j.a.OnSeekChangeListener
    public void c(SeekParams seekParams) {
    }
}
