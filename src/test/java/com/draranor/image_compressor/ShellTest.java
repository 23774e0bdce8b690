/*
 * Checks the app's two entry paths: the launcher's SplashActivity to HomeActivity, and
 * MainActivity's navigation graph driven through MainShell. Robolectric's main looper is paused,
 * so every delay, like the splash or a drawer slide, runs only when the test idles it; one test
 * also sleeps real time alongside. Permissions are granted per test through the application
 * shadow. Flags set in FirebaseRemoteConfig, AppPrefs or MediaPickerState are reset in finally
 * blocks so later tests start from defaults.
 */
package com.draranor.image_compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.InfoDialogFragment;
import app.remoteconfig.AppPrefs;
import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.latest.activity.filePicker.ImagePickerActivity;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;
import com.draranor.image_compressor.latest.activity.outputs.OutputsActivity;
import com.draranor.image_compressor.latest.activity.purchase.PurchaseActivity;
import com.draranor.image_compressor.latest.activity.splash.SplashActivity;
import com.draranor.image_compressor.screens.MainShell;
import com.draranor.image_compressor.screens.permissionScreen.PermissionScreen;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Both shells as the host starts them: the launcher's splash and home, and MainActivity's graph. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Granted where a test needs the home screen without its permission screen, and passed back to
     * onRequestPermissionsResult as the permissions asked for.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Advances the paused looper's clock and runs every task that falls due; idle(0) runs only
     * what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the drawer slide: the clock passes and a frame is drawn, in which it moves. */
    private static void slide(HomeActivity home) {
        // The 1×1 bitmap is only a draw target and is never read.
        idle(1000);
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        idle(0);
    }

    /**
     * Pops the next started intent; it throws if nothing was started, so it doubles as an
     * assertion that something was.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A finger's down and up at the view's centre, through the activity. */
    private static void touch(android.app.Activity activity, View view) {
        // The centre is the view's window position plus half its size. The events go through the
        // activity rather than performClick, so whichever view lies on top gets them; that is how
        // a covering screen can block a button.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    @Test
    public void splashOpensHomeAfterOneAndAHalfSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1400 ms nothing has started; 200 ms more crosses the 1.5 s delay.
        idle(1400);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(200);
        assertEquals(HomeActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        // Reopened over a task that already runs, the splash only finishes.
        ActivityController<SplashActivity> over = Robolectric.buildActivity(SplashActivity.class);
        // Set before setup so onCreate already sees a task that is not root.
        shadowOf(over.get()).setIsTaskRoot(false);
        over.setup();
        idle(2000);
        assertNull(shadowOf(over.get()).peekNextStartedActivity());
        assertTrue(over.get().isFinishing());
    }

    @Test
    public void anOutdatedVersionGetsTheForceUpdateDialogInstead() {
        // Remote defaults live on a shared singleton; a minimum version of 4 is the case where the
        // splash shows the update dialog.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("min_app_version", 4L));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            idle(2000);
            InfoDialogFragment dialog = (InfoDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("TAG");
            dialog.requireView().findViewById(R.id.positiveBtn).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent ends with the app's own package id.
            assertTrue(store.getDataString().endsWith("id=" + splash.getPackageName()));
            // Nothing else was started: in particular, no home.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Restored so the other splash tests open home.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("min_app_version", 0L));
        }
    }

    @Test
    public void homeAsksForPermissionsUntilGrantedAndEachOptionOpensItsScreen() {
        // No permissions are granted here, so home opens with the permission screen in its
        // container.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment permission = home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer);
        assertTrue(permission instanceof PermissionScreen);
        // It covers the home buttons beneath it, and only Allow takes a touch.
        assertNotNull(permission.requireView().getBackground());
        // The touch lands on the permission screen covering the button, so no activity starts.
        touch(home, home.binding.compressBtn);
        assertNull(shadowOf(home).getNextStartedActivity());
        touch(home, permission.requireView().findViewById(R.id.allowBnt));
        // The request code 113 is what onRequestPermissionsResult is called back with below.
        assertEquals(113, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Both results are 0, PERMISSION_GRANTED; the idle after lets home remove the permission
        // screen.
        home.onRequestPermissionsResult(113, PERMISSIONS, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.homeFragmentContainer));

        home.binding.compressBtn.performClick();
        Intent compress = shadowOf(home).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), compress.getComponent().getClassName());
        // One picker activity serves both options, told apart by the destination extra: 1 for
        // compress, 0 for crop.
        assertEquals(1, compress.getIntExtra("destination", -1));
        home.binding.cropBtn.performClick();
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("destination", -1));
        home.binding.resultBtn.performClick();
        assertEquals(OutputsActivity.class.getName(), started(home));
        home.binding.premiumBtn.performClick();
        assertEquals(PurchaseActivity.class.getName(), started(home));
        home.binding.moreFromCard.performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://search"));
    }

    @Test
    public void theMenuOpensTheDrawerWhoseEmailItemMailsFeedbackAndClosesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.menuBtn.performClick();
        slide(home);
        assertTrue(home.binding.secondaryDrawer.isDrawerOpen(GravityCompat.START));

        NavigationView drawer = home.findViewById(R.id.navView);
        // Returns true only if the menu handled the item.
        assertTrue(drawer.getMenu().performIdentifierAction(R.id.actionEmail, 0));
        // Lets the closing slide finish so the drawer reports closed.
        slide(home);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:feedback@mail.example?subject=photo_compressor_feedback"));
        assertFalse(home.binding.secondaryDrawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void mainActivityShowsTheSplashScreenThenHome() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.navHostFragment)).getNavController();
        assertEquals(R.id.splashScreen, nav.getCurrentDestination().getId());
        // At most 40 rounds, each of 100 ms on the looper and 50 ms of real time, so up to 4 s and
        // 2 s; it stops as soon as the splash is left.
        for (int i = 0; i < 40 && nav.getCurrentDestination().getId() == R.id.splashScreen; i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertEquals(R.id.homeScreen, nav.getCurrentDestination().getId());
    }

    @Test
    public void mainActivityAsksForPermissionsThenGoesHomeThroughItsProceedHook() {
        // With false, the shell starts on the permission screen, as asserted next.
        MainShell shell = MainShell.start(false);
        assertEquals(R.id.permissionScreen, shell.destination());
        shell.screen().requireView().findViewById(R.id.allowBnt).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Reports both permissions granted under the same request code home uses.
        shell.activity.onRequestPermissionsResult(113, PERMISSIONS, new int[]{0, 0});
        MainShell.idle();
        assertEquals(R.id.homeScreen, shell.destination());
    }

    @Test
    public void mainActivityResumesAnActiveProcessOnTheProcessingScreen() {
        // An active process sends MainActivity to the processing screen; the flag is cleared
        // afterwards whatever the outcome.
        AppPrefs.setProcessActive(true);
        try {
            assertEquals(R.id.processingScreen, MainShell.start(true).destination());
        } finally {
            AppPrefs.setProcessActive(false);
        }
    }

    @Test
    public void mainActivityHomeSendsEachCardAndButtonWhereTheCodeDoes() {
        MainShell shell = MainShell.start(true);
        View home = shell.screen().requireView();
        // A user who is not premium sees the native ad slot.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nativeAdLayout).getVisibility());
        home.findViewById(R.id.compressCard).performClick();
        MainShell.idle();
        assertEquals(R.id.purchaseScreen, shell.destination());
        shell.nav().navigateUp();
        MainShell.idle();
        shell.screen().requireView().findViewById(R.id.outputCard).performClick();
        MainShell.idle();
        assertEquals(R.id.imageSelectionScreen, shell.destination());
        shell.nav().navigateUp();
        MainShell.idle();

        // Home's view is rebuilt after navigating back, so the earlier reference is fetched again.
        home = shell.screen().requireView();
        home.findViewById(R.id.moreFromCard).performClick();
        assertEquals(ImagePickerActivity.class.getName(), started(shell.activity));
        home.findViewById(R.id.premiumBtn).performClick();
        assertEquals(OutputsActivity.class.getName(), started(shell.activity));
        home.findViewById(R.id.menuBtn).performClick();
        // The host draws no frames; the drawer's slide moves on as each frame would move it.
        for (int i = 0; i < 20; i++) {
            // 20 steps of 50 ms, a second of clock in all, for the slide to complete.
            shell.activity.drawerLayout.computeScroll();
            idle(50);
        }
        assertTrue(shell.activity.drawerLayout.isOpen());
        // With the drawer open, back finishes the activity, as asserted.
        shell.activity.onBackPressed();
        assertTrue(shell.activity.isFinishing());
    }

    @Test
    public void mainActivityHomeShowsNoNativeAdToAPremiumUser() {
        MainShell shell = MainShell.start(true);
        // Set after start; the round trip below rebuilds home's view so it reads the flag.
        MediaPickerState.setPremium(true);
        try {
            shell.screen().requireView().findViewById(R.id.outputCard).performClick();
            MainShell.idle();
            shell.nav().navigateUp();
            MainShell.idle();
            assertEquals(View.GONE, shell.screen().requireView().findViewById(R.id.nativeAdLayout).getVisibility());
        } finally {
            MediaPickerState.setPremium(false);
            // Runs any work posted by the reset before the next test.
            ShadowLooper.idleMainLooper();
        }
    }
}
