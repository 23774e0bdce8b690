package com.draranor.image_compressor.latest.activity.crop

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import app.image.compressor.media.MediaScanListener
import app.image.compressor.ui.dialog.common.MessageDialog
import com.draranor.image_compressor.latest.presentation.fragments.cropResult.CropResultActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.yalantis.ucrop.UCropActivity

class CropActivity : UCropActivity() {

    private var progressHud: KProgressHUD? = null

    fun getProgressHud(): KProgressHUD {
        if (progressHud == null) {
            val hud = KProgressHUD(this@CropActivity)
            hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            hud.h = "Please wait"
            hud.e_3 = false
            hud.g = 2
            hud.b = 0.5f
            progressHud = hud
        }
        return progressHud!!
    }

    /**
     * Checking isShowing first keeps show and dismiss idempotent when called repeatedly.
     */
    override fun Y(showLoader: Boolean) {
        if (showLoader) {
            val isDialogAlreadyShowing = getProgressHud().a?.isShowing == true
            if (!isDialogAlreadyShowing) getProgressHud().a.show()
        } else {
            val isDialogAlreadyShowing = getProgressHud().a?.isShowing == true
            if (isDialogAlreadyShowing) getProgressHud().a.dismiss()
        }
    }

    override fun setResultUri(uri: Uri, logoAreaRatio: Float, imageWidth: Int, imageHeight: Int, DPI: Int, offsetHeight: Int) {
        // The loader is hidden and the blocking view released before the result screen opens, so
        // returning here leaves the screen usable.
        Y(false)
        I = false
        mBlockingView.isClickable = false
        Q()

        // uri.path is null for opaque URIs; then the media scan is skipped but the result screen
        // still opens.
        val resultFile = uri.path
        if (resultFile != null) {
            MediaScannerConnection.scanFile(this, arrayOf(resultFile), null, MediaScanListener.INSTANCE)
        }

        // The result screen receives the URI as a string under "key.result.uri" and must parse it
        // back.
        startActivity(Intent(this, CropResultActivity::class.java).putExtra(
            "key.result.uri",
            uri.toString()
        ))
        Log.d("customDebug", "setResultUri:" + uri.path + " ")

    }

    override fun setResultError(error: Throwable?) {
        I = false
        Q()
        Y(false)
        mBlockingView.isClickable = false
        Log.d("customDebug", "setResultError" + error + ": ")
        // Only the negative button closes the screen; the positive one just dismisses the dialog
        // so another crop can be tried.
        MessageDialog.newInstance(
            message = "Error processing this image",
            positiveBtnTxt = "Try again",
            title = "Error",
            negativeBtnTxt = "Exit",
            negativeBtnClcListener = {
                finish()
            }
        ).i1(
            N(),
            ""
        )
    }

}
