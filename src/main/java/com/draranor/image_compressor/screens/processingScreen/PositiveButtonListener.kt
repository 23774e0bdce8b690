package com.draranor.image_compressor.screens.processingScreen

import android.app.AlertDialog
import android.content.DialogInterface

/**
 * The confirm button of DeleteAllClickListener's dialog: deletes every output of the processing
 * screen.
 */
class PositiveButtonListener(
    private val builder: AlertDialog.Builder,
    private val text: String,
    private val deleteListener: DeleteAllClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Deletes through the builder's context rather than the dialog, so it runs even when no
        // dialog is passed; dismissal comes after.
        deleteListener.screen.getViewModel().deleteAllFiles(builder.context)
        dialog?.dismiss()
    }
}
