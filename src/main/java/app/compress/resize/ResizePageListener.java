/*
 * When the resize pager settles on a page, this enables or disables the quality controls. The seek
 * bar, its percentage label and the hint are disabled on page 2 and enabled on every other page.
 */
package app.compress.resize;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;
import com.warkiz.widget.IndicatorSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class ResizePageListener extends ViewPager2.OnPageChangeCallback {
    public final CompressActivity activity;

    public ResizePageListener(CompressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        IndicatorSeekBar qualitySeekbar = this.activity.getBinding().resize.qualitySeekbar;
        Intrinsics.checkNotNullExpressionValue(qualitySeekbar, "binding.resize.qualitySeekbar");
        // All three views use the same position != 2 test so they never disagree. For example,
        // position 1 enables all three and position 2 disables all three.
        qualitySeekbar.setEnabled(position != 2);
        TextView qualityText = this.activity.getBinding().resize.qualityTv;
        Intrinsics.checkNotNullExpressionValue(qualityText, "binding.resize.qualityTv");
        qualityText.setEnabled(position != 2);
        TextView hint = this.activity.getBinding().resize.hint;
        Intrinsics.checkNotNullExpressionValue(hint, "binding.resize.hint");
        hint.setEnabled(position != 2);
    }
}
