package com.brarazo.mediapicker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.android.providers.media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Puts images on external storage, serves them through the media store stand-in, waits for the UI. */
public final class MediaFiles {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private MediaFiles() {
    }

    /**
     * Registers the media store, lays the public folders under external storage as a device has
     * them, and lets the app read images, as a user would allow.
     */
    public static void setUp() {
        // Public folders are placed under the external storage root, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ProviderInfo info = new ProviderInfo();
        // The provider is registered under the media store's authority, so content resolver
        // queries reach it.
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // Both permissions are granted, so the read check passes on old and new API levels alike.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A JPEG of one colour, side pixels square, under external storage, modified at the given second. */
    public static File image(String path, int side, int color, long modifiedSeconds) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates nested folders such as Pictures/Camera before writing.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // setLastModified takes milliseconds, so 3000 seconds becomes 3,000,000.
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    public static File image(String path, int side, long modifiedSeconds) throws IOException {
        return image(path, side, Color.RED, modifiedSeconds);
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void waitUntil(BooleanSupplier condition) {
        // Up to 3000 rounds run, each advancing the looper clock 50 ms: about 150 s of looper time
        // and 30 s of real sleep.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                // The real sleep gives background threads time to run between looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
