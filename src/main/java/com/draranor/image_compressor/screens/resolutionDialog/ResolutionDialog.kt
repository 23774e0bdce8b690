/*
 * Dialog for entering a target width and height. newInstance puts the current resolution string
 * into the arguments and sets the listener before the dialog is shown. initViews parses that
 * string into the view model's width and height fields. Pressing save dismisses the dialog and
 * reports the result as "WxH", using -1 for any blank side.
 */
package com.draranor.image_compressor.screens.resolutionDialog

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.SettingsFormBindingBase
import app.viewmodel.ResolutionViewModel
import app.ui.base.dialog.BaseBindingDialog
import com.alyaanah.image_compressor.R
import java.util.regex.Pattern

class ResolutionDialog : BaseBindingDialog<SettingsFormBindingBase, ResolutionViewModel>(
    R.layout.dialog_resolution_input
) {
    var listener: ResolutionCallback? = null
    private val viewModelLazy : ResolutionViewModel by viewModels()

    interface ResolutionCallback {
        fun onResolutionSelected(resolution: String?)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The dialog can't be closed by back press or an outside touch, so the save button is the
        // only way out.
        isCancelable = false
    }

    override fun initBinding() {
    }
    override fun onStop() {
        super.onStop()
    }

    override fun initViews() {
        binding.saveButton.setOnClickListener {
            dismiss()
            // The local copy lets the compiler smart-cast the mutable property to non-null.
            val listener = listener
            if (listener != null) {
                val width = viewModel.width.value
                val height = viewModel.height.value

                // For example, width "1080" with an empty height is reported as "1080x-1".
                listener.onResolutionSelected(
                    "${if (width.isNullOrEmpty()) "-1" else width}x${if (height.isNullOrEmpty()) "-1" else height}"
                )
            }
        }
        // Parse failures, such as a number too large for toInt, are swallowed, and the fields keep
        // their defaults.
        try {
            updateCurrentResolution(
                arguments?.getString("selected_res")
            )
        } catch (e: Exception) {
            // ignored
        }
    }

    private fun updateCurrentResolution(resolution: String?) {
        // Matches integers that may carry leading minus signs, separated by x or X with optional
        // spaces. find() takes the first match anywhere in the string.
        val pattern = Pattern.compile("(-*\\d+)\\s*(x|X)\\s*(-*\\d+)")
        // A missing argument falls back to "720x-1", which sets only the width field.
        val tmpResolution = resolution ?: "720x-1"

        val matcher = pattern.matcher(tmpResolution)
        if (matcher.find()) {
            val height = matcher.group(3)!!.toInt()
            val width = matcher.group(1)!!.toInt()
            Log.d("ResolutionDialog", "updateCurrentResolution:ss $width x $height")
            // The aspect-ratio lock is turned off only when both sides are fixed. If either side
            // is -1, the lock is left as it was.
            if (height > 0 && width > 0) {
                viewModel.keepAspectRatio.value = false
            }
            if (width > 0) {
                viewModel.width.value = "$width"
            }
            if (height > 0) {
                viewModel.height.value = "$height"
            }
        }
    }

    /**
     * Points the base class's viewModel at this fragment's lazy delegate.
     */
    override val viewModel : ResolutionViewModel
        get() = viewModelLazy

    companion object {
        fun newInstance(selectedRes: String, callback: ResolutionCallback): ResolutionDialog {
            val dialog = ResolutionDialog()
            dialog.arguments = Bundle().apply { putString("selected_res", selectedRes) }
            dialog.listener = callback
            return dialog
        }
    }
}
