/*
 * Shows the splash screen, then picks one of three exits. A duplicate launch into an existing task
 * closes at once. A launch flagged as coming from a notification stops after the layout is shown.
 * Otherwise a remote-config minimum version is compared with this build's number, 3. If the
 * minimum is higher, a blocking dialog sends the user to the store listing. If not, the user goes
 * on to the home screen after 1.5 seconds.
 */
package com.draranor.image_compressor.latest.activity.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import app.core.base.BaseActivity
import app.dialog.InfoDialogFragment
import app.remoteconfig.RemoteConfigManager
import com.alyaanah.image_compressor.R
import com.draranor.image_compressor.latest.activity.home.HomeActivity

class SplashActivity : BaseActivity() {
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Another activity already sits below this one in the task, so this launch is a duplicate
        // and only closes itself.
        if (!isTaskRoot) {
            finish()
            // super.onCreate must still run, or the framework throws for the missing super call.
            super.onCreate(savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val extras = intent.extras
        if (extras != null) {
            val fromNotification = extras.getBoolean("st_from_notification")
            if (fromNotification)
                return
        }
        // toInt throws if the remote value is not an integer string.
        val minVersion: Int =
            RemoteConfigManager.getInstance().get("min_app_version").toInt()
        // Force an update when this build is older than the configured minimum
        if (3 < minVersion) {
            showForceUpdateDialog()
            return
        }

        // Posts to the main thread. Finishing after starting HomeActivity keeps the splash out of
        // the back stack.
        Handler().postDelayed({
            val intent = Intent(
                this,
                HomeActivity::class.java
            )
            startActivity(intent)
            finish()
        }, 1500)
    }

    private fun showForceUpdateDialog() {
        InfoDialogFragment.create(
            getString(R.string.warning),
            getString(R.string.force_update_msg),
            getString(R.string.open_play_store),
            null,
            false,
            null,
            null,
            {
                // The store is opened and the splash finished, so the user can't continue past the
                // dialog.
                openPlayStore(this)
                finish()
            },
            null
        ).show(supportFragmentManager, "TAG")
    }

    /**
     * Nothing happens for a null context. If no app can handle the view intent, the exception is
     * caught and a toast is shown.
     */
    private fun openPlayStore(context: Context?) {
        if (context != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(
                    "https://play.google.com/store/apps/details?id=" + context.applicationContext.packageName
                )
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "No apps available now ", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
