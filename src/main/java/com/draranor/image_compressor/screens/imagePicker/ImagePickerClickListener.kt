/*
 * Maps a tap to an ImagePicker action by integer code: 0 opens the purchase screen, 1 clears the
 * selection, and any other value goes back. The target must be an ImagePicker, or the cast throws.
 */
package com.draranor.image_compressor.screens.imagePicker

import android.view.View

class ImagePickerClickListener(
    val buttonType: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (buttonType) {
            0 -> {
                (target as ImagePicker).navigateToPurchaseScreen()
            }
            1 -> {
                (target as ImagePicker).viewModel.clearSelected()
            }
            else -> {
                (target as ImagePicker).requireActivity().onBackPressed()
            }
        }
    }
}
