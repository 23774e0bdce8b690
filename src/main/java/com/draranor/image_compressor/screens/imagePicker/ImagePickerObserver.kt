package com.draranor.image_compressor.screens.imagePicker

import android.view.View
import androidx.lifecycle.Observer

/**
 * mode 0 watches the picker's items, and 1 watches the submitted list and also updates the
 * count. The value must be an ArrayList or the cast throws.
 */
class ImagePickerObserver(
    val mode: Int,
    val owner: Any
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                (owner as ImagePicker).pickerBinding().let {
                    it.nextContainer.visibility =
                        if ((value as ArrayList<*>).isEmpty()) View.GONE else View.VISIBLE
                }
            }
            1 -> {
                (owner as ImagePicker).pickerBinding().let {
                    if ((value as ArrayList<*>).size > 0) {
                        // With three items the label reads "3  Selected", with two spaces. On
                        // empty the old count text stays but is hidden along with nextContainer.
                        it.emptyText.text = "${value.size}  Selected"
                        it.nextContainer.visibility = View.VISIBLE
                    } else {
                        it.nextContainer.visibility = View.GONE
                    }
                }
            }
        }
    }
}
