package com.draranor.image_compressor.screens.processingScreen

import android.app.AlertDialog
import android.content.DialogInterface

/**
 * The cancel button of DeleteAllClickListener's dialog: closes it and deletes nothing.
 */
class NegativeButtonListener(
    private val builder: AlertDialog.Builder,
    private val text: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // dialog is nullable here, so a call without a dialog has nothing to close and does
        // nothing.
        dialog?.dismiss()
    }
}
