package com.draranor.image_compressor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.ImageItem
import app.media.CompressionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SharedViewModel(
    private val repository: CompressionRepository
) : ViewModel() {

    val submittedList = MutableLiveData<ArrayList<ImageItem>>(arrayListOf())

    /** The picked-image list under the name the folder pages use. */
    val selectedImages: MutableLiveData<ArrayList<ImageItem>>
        get() = submittedList

    /** Removes the item with the same id from the selection, or adds it; sets a new list. */
    fun updateSelectedItem(item: ImageItem) {
        val list = ArrayList(submittedList.value ?: arrayListOf())
        if (!list.removeAll { it.id == item.id }) list.add(item)
        submittedList.value = list
    }

    /**
     * A null list inserts nothing; the items are written on the IO dispatcher.
     */
    fun submitList(selected: ArrayList<ImageItem>?) {
        viewModelScope.launch {
            // This scope is separate from viewModelScope, so the insert keeps running after the
            // ViewModel is cleared.
            CoroutineScope(Dispatchers.IO).launch {
                async {
                    // The list is spread into the vararg insertItems, so one call inserts every
                    // item.
                    selected?.let {
                        repository
                            .insertItems(*it.toTypedArray())
                    }
                }
            }
        }
    }

}

/** The image with only its selected flag changed (mask 0xBF keeps every other field). */
fun ImageItem.copy(selected: Boolean): ImageItem =
    ImageItem.copy(this, 0, null, null, 0, 0, 0L, selected, null, 0xBF)
