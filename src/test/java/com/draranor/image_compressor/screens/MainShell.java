package com.draranor.image_compressor.screens;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.image_compressor.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** MainActivity as the host starts it, past its splash, and the nav graph it hosts. */
public final class MainShell {
    /**
     * The permissions start(true) grants: camera and write storage.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public final MainActivity activity;
    public final NavHostFragment host;

    private MainShell(MainActivity activity) {
        this.activity = activity;
        this.host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    }

    /** Registers the media store, grants what a user would allow (camera and storage if asked), waits out the splash. */
    public static MainShell start(boolean granted) {
        // The media store is set up before the activity is built, so the first screens can query
        // it.
        MediaFiles.setUp();
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        MainShell shell = new MainShell(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Returns only once the splash destination has been left.
        MediaFiles.waitUntil(() -> shell.destination() != R.id.splashScreen);
        idle();
        return shell;
    }

    public NavController nav() {
        return host.getNavController();
    }

    public int destination() {
        return nav().getCurrentDestination().getId();
    }

    /** The screen the nav graph shows. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T screen() {
        // The cast is unchecked; a wrong T fails at the caller's assignment.
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Scrolls the image list to the row and taps its image, as a user selects it. */
    public static void tap(RecyclerView list, int position) {
        // Scroll first: a row that is not laid out has no view holder, and the lookup returns
        // null.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemImage).performClick();
        idle();
    }

    /** Lets the clock run a second while background work goes on. */
    public static void idle() {
        // 20 rounds of 50 ms move the looper clock one second. The 10 ms real sleeps let
        // background threads run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test.
                throw new AssertionError(e);
            }
        }
    }
}
