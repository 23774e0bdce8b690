/*
 * Base activity that plays a slide-out transition when it finishes and hands permission results to
 * an optional permissionHandler set by subclasses.
 */
package app.core.base;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.core.PermissionResultHandler;
import com.alyaanah.image_compressor.R;

public abstract class BaseActivity extends AppCompatActivity {

    public PermissionResultHandler permissionHandler;

    public void initViews() {

    }

    @Override
    public void finish() {
        overridePendingTransition(R.anim.slide_up_20, R.anim.slide_down_20);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs; the request and result codes are not acted on.
        Log.d("BaseTest", "onActivityResult: ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any exception thrown by the handler is caught and dropped, and a null handler means the
        // result is ignored.
        try {
            if (permissionHandler == null) {
            } else {
                permissionHandler.handlePermissionResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
        }
    }
}
