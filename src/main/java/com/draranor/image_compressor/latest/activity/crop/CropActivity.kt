/*
 * Extends the uCrop activity: it swaps in a lazily built progress HUD for the loader and handles
 * crop results. On success it hides the loader, unblocks the view, asks the media scanner to index
 * the output file, and opens CropResultActivity with the result URI. On error it hides the loader
 * and shows a dialog whose final callback finishes the activity.
 */
package com.draranor.image_compressor.latest.activity.crop

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import app.dialog.InfoDialogFragment
import app.remoteconfig.MediaScanLogger
import com.draranor.image_compressor.latest.presentation.fragments.cropResult.CropResultActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.yalantis.ucrop.UCropActivity

class CropActivity : UCropActivity() {

    private var progressHud: KProgressHUD? = null

    /**
     * Builds the HUD on the first call and caches it in progressHud, so showLoader always works on
     * one dialog; the !! holds because the field was just set if it was null.
     */
    fun getProgressHud(): KProgressHUD {
        if (progressHud == null) {
            val hud = KProgressHUD(this@CropActivity)
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            hud.setLabel("Please wait")
            hud.setCancellable(false)
            hud.setAnimationSpeed(2)
            hud.setDimAmount(0.5f)
            progressHud = hud
        }
        return progressHud!!
    }

    /**
     * Checks isShowing first, so a repeated show does not show the dialog again and a hide with no
     * dialog showing does nothing.
     */
    override fun showLoader(showLoader: Boolean) {
        if (showLoader) {
            val isDialogAlreadyShowing = getProgressHud().isShowing
            if (!isDialogAlreadyShowing) getProgressHud().show()
        } else {
            val isDialogAlreadyShowing = getProgressHud().isShowing
            if (isDialogAlreadyShowing) getProgressHud().dismiss()
        }
    }

    override fun setResultUri(uri: Uri, logoAreaRatio: Float, imageWidth: Int, imageHeight: Int, DPI: Int, offsetHeight: Int) {
        showLoader(false)
        mShowLoader = false
        mBlockingView.isClickable = false
        supportInvalidateOptionsMenu()

        // For a URI with no path part, path is null, so no media scan is requested, but the result
        // activity still starts.
        val resultFile = uri.path
        if (resultFile != null) {
            MediaScannerConnection.scanFile(this, arrayOf(resultFile), null, MediaScanLogger.instance)
        }

        startActivity(Intent(this, CropResultActivity::class.java).putExtra(
            "key.result.uri",
            uri.toString()
        ))
        Log.d("customDebug", "setResultUri:" + uri.path + " ")

    }

    override fun setResultError(error: Throwable?) {
        mShowLoader = false
        supportInvalidateOptionsMenu()
        showLoader(false)
        mBlockingView.isClickable = false
        Log.d("customDebug", "setResultError" + error + ": ")
        // Only the last lambda is supplied, and it closes this activity; the null arguments leave
        // the other callbacks unset.
        InfoDialogFragment.create(
            "Error",
            "Error processing this image",
            "Try again",
            "Exit",
            true,
            null,
            null,
            null,
            {
                finish()
            }
        ).show(
            supportFragmentManager,
            ""
        )
    }

}
