/*
 * Hosts PermissionScreen in a BaseActivity subclass that counts initViews calls, and feeds
 * permission results to the activity by hand. Pressing allow shows the progress bar. A denied
 * result leaves the count at zero and shows the allow button again, while two granted results in a
 * row raise the count to exactly one.
 */
package com.draranor.image_compressor.screens.permissionScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import app.core.base.BaseActivity;

import com.alyaanah.image_compressor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionScreenTest {
    public static class HostActivity extends BaseActivity {
        /**
         * Counts calls to initViews; the zero assertion shows that building the activity does not
         * itself call it.
         */
        int proceeded;

        @Override
        public void initViews() {
            proceeded++;
        }
    }

    @Test
    public void proceedsOnceWhenCameraAndStorageAreGranted() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.Theme_ImageCompressor);
        PermissionScreen screen = new PermissionScreen();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        screen.requireView().findViewById(R.id.allowBnt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.progressBar).getVisibility());
        // -1 is PERMISSION_DENIED, given for both permissions.
        activity.onRequestPermissionsResult(113, perms, new int[]{-1, -1});
        assertEquals(0, activity.proceeded);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.allowBnt).getVisibility());

        // The shadow application is granted both permissions before the granted results arrive, so
        // a later permission check agrees with them; the repeated result must not proceed a second
        // time.
        shadowOf(activity.getApplication()).grantPermissions(perms);
        activity.onRequestPermissionsResult(113, perms, new int[]{0, 0});
        activity.onRequestPermissionsResult(113, perms, new int[]{0, 0});
        assertEquals(1, activity.proceeded);
    }
}
