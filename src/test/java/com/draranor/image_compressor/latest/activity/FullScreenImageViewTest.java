/*
 * Opens the full-screen viewer with a blue JPEG's file path in the extra.uri extra. It waits until
 * the photo view's drawable shows blue at its centre. The image loads asynchronously, so the test
 * polls instead of asserting once.
 */
package com.draranor.image_compressor.latest.activity;

import static com.brarazo.mediapicker.MediaFiles.image;
import static com.brarazo.mediapicker.MediaFiles.waitUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullScreenImageViewTest {
    /**
     * Samples the centre pixel of a bitmap drawable. Any other drawable, including null, yields
     * TRANSPARENT, so the wait keeps polling. A pixel within JPEG error of blue, for example blue
     * 250 with red and green at 5, is reported as exact BLUE so it can be compared by equality.
     */
    private static int centre(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return Color.TRANSPARENT;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // JPEG gives nearly pure blue
        return Color.blue(pixel) > 240 && Color.red(pixel) < 16 && Color.green(pixel) < 16 ? Color.BLUE : pixel;
    }

    @Test
    public void showsTheImageItIsGiven() throws Exception {
        File file = image("Pictures/blue.jpg", 64, Color.BLUE, 1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenImageView.class)
                .putExtra("extra.uri", file.getAbsolutePath());
        FullScreenImageView activity = Robolectric.buildActivity(FullScreenImageView.class, intent).setup().get();

        waitUntil(() -> Color.BLUE == centre(activity.binding.photoView.getDrawable()));
    }
}
