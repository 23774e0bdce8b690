package app.compress.resize.input;

import com.warkiz.widget.IndicatorSeekBar;

import d.j.a.OnSeekChangeListener;
import d.j.a.SeekParams;

import l.s.b.Intrinsics;

/**
 * Stores the seek bar value as a size label, then refreshes the labels.
 */
public final class SizeSeekListener implements OnSeekChangeListener {
    public final FileSizeCompressFragment fragment;

    public SizeSeekListener(FileSizeCompressFragment fileSizeCompressFragment) {
        this.fragment = fileSizeCompressFragment;
    }

    @Override // d.j.a.OnSeekChangeListener
    public void a(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override // d.j.a.OnSeekChangeListener
    public void b(IndicatorSeekBar indicatorSeekBar) {
    }

    @Override // d.j.a.OnSeekChangeListener
    public void c(SeekParams seekParams) {
        Intrinsics.e(seekParams, "seekParams");
        // Kept as text, e.g. 500 becomes "500 KB". updateSizeLabels runs afterwards so it sees the
        // new value.
        this.fragment.selectedSize = seekParams.a + " KB";
        this.fragment.updateSizeLabels();
    }
}
