/*
 * Lays out a RoundedProgressBar at its measured size, sets progress 50 after layout and draws
 * once. fillBounds.right must then equal half of the width minus padding, within half a pixel.
 */
package app.progress;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundedProgressBarTest {
    /** Progress set after layout fills its share of the bar at the next draw. */
    @Test
    public void theFillFollowsProgressSetAfterLayout() {
        RoundedProgressBar bar = new RoundedProgressBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        // Because progress is set after layout, the fill can only follow it during the draw below.
        bar.progress = 50;
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals((bar.getWidth() - bar.padding) / 2, bar.fillBounds.right, 0.5f);
    }
}
