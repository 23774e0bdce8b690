/*
 * On click, it shows a confirmation dialog with an orange warning title, the delete-all message,
 * and delete and cancel buttons. The positive button's listener gets the builder, its label and
 * this click listener. The negative button's listener gets only the builder and its label.
 */
package com.draranor.image_compressor.screens.processingScreen

import android.app.AlertDialog
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alyaanah.image_compressor.R

class DeleteAllClickListener(val screen: ProcessingScreen) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Both requireActivity and requireContext throw if the screen is not attached, and these
        // calls sit outside the try block, so that failure is not caught here.
        val activity = screen.requireActivity()
        val warningMessage =
            screen.requireContext().resources.getString(R.string.warning)
        val discardMessage =
            screen.requireContext().resources.getString(R.string.delete_all_message)
        val positiveStr =
            screen.requireContext().resources.getString(R.string.delete)
        val negativeStr =
            screen.requireContext().resources.getString(R.string.cancel)
        try {
            val title: Spannable = SpannableString(warningMessage)
            // The span covers the whole title, from 0 to its length; exclusive-exclusive keeps
            // text inserted at either edge uncolored.
            title.setSpan(
                ForegroundColorSpan(
                    activity.resources.getColor(R.color.Orange)
                ), 0, warningMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val builder = AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(discardMessage)
            builder.setPositiveButton(
                positiveStr,
                PositiveButtonListener(builder, positiveStr, this)
            )
            builder.setNegativeButton(
                negativeStr,
                NegativeButtonListener(builder, negativeStr)
            )
            builder.show()
        } catch (e: Exception) {
            // Failures while building or showing the dialog are ignored.
        }
    }
}
