package app.compress.resize;

import android.widget.TextView;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;
import com.warkiz.widget.IndicatorSeekBar;

import d.j.a.OnSeekChangeListener;
import d.j.a.SeekParams;

import l.s.b.Intrinsics;

/**
 * Mirrors the quality seek bar's value into the quality text as a percentage. The two empty
 * callbacks are required by the interface.
 */
public final class QualitySeekListener implements OnSeekChangeListener {
    public final CompressActivity activity;

    public QualitySeekListener(CompressActivity activity) {
        this.activity = activity;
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
        TextView qualityText = this.activity.getBinding().resize.qualityTv;
        Intrinsics.d(qualityText, "binding.resize.qualityTv");
        StringBuilder sb = new StringBuilder();
        // seekParams.a is printed unchanged with a percent sign, e.g. 75 shows as "75%".
        sb.append(seekParams.a);
        sb.append('%');
        qualityText.setText(sb.toString());
    }
}
