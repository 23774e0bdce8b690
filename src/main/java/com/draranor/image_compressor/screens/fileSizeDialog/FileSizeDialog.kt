/*
 * Asks for a maximum file size as a number plus kB or MB, and returns it to a listener as one
 * string before closing. newInstance stores the current size in the arguments and sets the
 * listener. onAttach then replaces that listener when the parent fragment or the activity
 * implements OnSizeSelectedListener. initViews seeds the view model's sizeText and isKilobyte from
 * the argument, keeps the hint text in step with sizeText, and wires the submit button.
 * isCancelable is false, so back presses and outside taps do not close it; submit calls dismiss.
 */
package com.draranor.image_compressor.screens.fileSizeDialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.alyaanah.image_compressor.R
import lib.common.core.dialog.BaseDialog
import app.ui.binding.InputFormBindingBase
import app.compressor.viewmodel.FileSizeViewModel

class FileSizeDialog : BaseDialog<InputFormBindingBase, FileSizeViewModel>(
    R.layout.dialog_file_size_input
) {
    private val viewModel: FileSizeViewModel by viewModels()
    var listener: OnSizeSelectedListener? = null

    interface OnSizeSelectedListener {
        fun onSizeSelected(size: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is OnSizeSelectedListener) {
            listener = parentFragment as OnSizeSelectedListener
        } else if (activity is OnSizeSelectedListener) {
            listener = activity as OnSizeSelectedListener
        }
    }


    override fun initData() {}

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // The field takes at most three characters, for example "500" or "1.5".
        getBinding().sizeField.filters = arrayOf(InputFilter.LengthFilter(3))
        isCancelable = false
        provideViewModel().apply {
            arguments?.let {
                val selectedSize = it.getString("selected_size")
                // "mb" in any case, anywhere in the string, switches to megabytes; otherwise
                // isKilobyte keeps its view model value.
                if (selectedSize?.lowercase()?.contains("mb") == true) {
                    isKilobyte.value = false
                }
                // Keeps the number, so "1.5MB" becomes "1.5".
                sizeText.value = selectedSize?.filter { char -> char.isDigit() || char == '.' }
            }
        }
        getBinding().submitButton.setOnClickListener {
            try {
                // Null or empty text becomes "0". Example: "250" in kilobytes gives "250kB".
                val number = provideViewModel().sizeText.value.takeUnless { it.isNullOrEmpty() } ?: "0"
                // Only an explicit false means MB; a null isKilobyte counts as kB here.
                val unit = if (provideViewModel().isKilobyte.value != false) "kB" else "MB"
                listener?.onSizeSelected("$number$unit")
            } catch (e: Exception) {
                // On failure the listener still receives a size, "0KB", so it hears back either
                // way.
                listener?.onSizeSelected("0KB")
            }
            // The dialog closes whether or not a listener is set.
            dismiss()
        }
        // The hint is rebuilt on each sizeText change; a unit change alone does not refresh it.
        provideViewModel().sizeText.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                getBinding().validHint.text = "Enter valid size"
            } else {
                // Only true shows " kb" here; false or null shows " mb".
                getBinding().validHint.text =
                    it + if (provideViewModel().isKilobyte.value == true) " kb" else " mb"
            }
        }
        getBinding().sizeField.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are ignored, such as requireActivity throwing when the dialog is detached, and
        // the keyboard just does not open.
        try {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(getBinding().sizeField, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
        }
    }

    /**
     * The base dialog gets the same viewModels() instance that the rest of this class uses.
     */
    override fun provideViewModel(): FileSizeViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(currentSize: String, listener: OnSizeSelectedListener): FileSizeDialog {
            val dialog = FileSizeDialog()
            dialog.arguments = Bundle().apply { putString("selected_size", currentSize) }
            dialog.listener = listener
            return dialog
        }
    }
}
