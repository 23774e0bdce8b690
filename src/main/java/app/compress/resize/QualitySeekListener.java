/*
 * Copies the quality seek bar's progress into the activity's quality label while the user drags.
 * The start and stop of tracking are ignored, so the label changes only on progress events.
 */
package app.compress.resize;

import android.widget.TextView;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;
import com.warkiz.widget.IndicatorSeekBar;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import kotlin.jvm.internal.Intrinsics;

public final class QualitySeekListener implements OnSeekChangeListener {
    public final CompressActivity activity;

    public QualitySeekListener(CompressActivity activity) {
        this.activity = activity;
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
        // The label is looked up through the activity's binding on every progress event instead of
        // being cached in this listener, so the listener holds only the activity reference.
        TextView qualityText = this.activity.getBinding().resize.qualityTv;
        Intrinsics.checkNotNullExpressionValue(qualityText, "binding.resize.qualityTv");
        StringBuilder sb = new StringBuilder();
        // seekParams.progress is printed unchanged with a percent sign, e.g. 75 shows as "75%".
        sb.append(seekParams.progress);
        sb.append('%');
        qualityText.setText(sb.toString());
    }
}
