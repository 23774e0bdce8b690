package com.draranor.image_compressor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.databinding.model.ImageItem
import app.databinding.repository.CompressionListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SharedViewModel(
    private val repository: CompressionListAdapter
) : ViewModel() {

    val submittedList = MutableLiveData<ArrayList<ImageItem>>(arrayListOf())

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
