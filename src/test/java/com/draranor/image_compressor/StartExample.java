package com.draranor.image_compressor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.brarazo.mediapicker.MediaFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example, doing the host's part and no more: Robolectric launches the manifest's
 * launcher activity (MainActivity with -Dstart=main), the media-store stand-in is registered, the
 * clock passes the splash, and the activity that shows is printed and saved as target/start.png.
 * Run it with: mvn -B test -Dtest=StartExample [-Dstart=main]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaFiles.setUp();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With -Dstart=main the launcher is skipped and MainActivity is started directly;
        // otherwise the manifest's launch intent picks the first activity.
        Intent intent = "main".equals(System.getProperty("start"))
                ? new Intent(app, MainActivity.class)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = CompressJobTest.launch(intent);
        passTheSplash();
        // The splash hands over by starting another activity. If it started none, the launched
        // activity is the one shown. Only one hand-over is followed.
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            shown = CompressJobTest.launch(next);
            passTheSplash();
        }
        System.out.println("Showing: " + shown.getClass().getName());

        save(shown, "target/start.png");
    }

    /**
     * The second example: the compress job from the launcher (three images picked, compressed,
     * the results shown), its results screen saved as target/compress.png.
     * Run it with: mvn -B test -Dtest=StartExample#compress
     */
    @Test
    public void compress() throws Exception {
        // JUnit runs no @Before of CompressJobTest here, so its setUp is called by hand before the
        // test method.
        CompressJobTest job = new CompressJobTest();
        job.setUp();
        job.threePickedImagesAreCompressedAndTheResultsShowTheirSizes();
        // This reads the screen the test method left in resultsScreen.
        save(job.resultsScreen, "target/compress.png");
    }

    private static void save(Activity shown, String path) throws Exception {
        View root = shown.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The splash waits 1.5 s on the main looper or on a background thread: both clocks move. */
    private static void passTheSplash() throws InterruptedException {
        // 40 rounds move the looper clock 4 s and the wall clock about 2 s, which puts both past
        // the 1.5 s splash.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
