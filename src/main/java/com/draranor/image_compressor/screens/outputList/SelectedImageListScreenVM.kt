/*
 * Holds the list of compressed output images and the user's selection over them, and deletes the
 * selected ones. Loading starts in init, clears photos and then fills it from the repository on
 * the IO dispatcher. Selection lives in two places: selectedData is the set of chosen items, and
 * photos carries a selected flag on each item that syncPhotoSelection keeps in step by matching
 * ids. Deletion works through selectedData, clears it, and then reloads photos.
 */
package com.draranor.image_compressor.screens.outputList

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.ImageItem
import app.media.MediaRepository
import com.draranor.image_compressor.copy
import com.draranor.image_compressor.repository.getCompressedOutputs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedImageListScreenVM(private val repository: MediaRepository) : ViewModel() {
    val isLoading = MutableLiveData(true)
    val photos: MutableLiveData<ArrayList<ImageItem>> = MutableLiveData()
    val selectedData: MutableLiveData<ArrayList<ImageItem>> = MutableLiveData(arrayListOf())
    /**
     * While this is false, toggleSelected ignores every call, so a caller must turn it on before
     * taps change anything.
     */
    var selectionEnabled = false
    val isProcessing = MutableLiveData<Boolean>(false)
    val isDeleting = MutableLiveData(false)

    init {
        viewModelScope.launch {
            loadPhotos()
        }
    }

    private suspend fun loadPhotos() {
        // Clearing first lets observers show an empty list until the IO load returns.
        photos.value = arrayListOf()
        photos.value =
            withContext(Dispatchers.IO) { repository.getCompressedOutputs() }
    }

    fun toggleSelected(photo: ImageItem) {
        if (!selectionEnabled) return
        // LiveData is set on the main thread.
        viewModelScope.launch {
            try {
                val current = selectedData.value ?: return@launch
                // The tapped item's own flag decides the direction: a flagged item is removed by
                // id, and any other item is appended.
                if (photo.selected) {
                    current.removeAll { it.id == photo.id }
                } else {
                    current.add(photo)
                }
                // The list was changed in place, so it is set again to notify observers.
                selectedData.value = current
                syncPhotoSelection(current)
            } catch (e: Exception) {
            }
        }
    }

    fun syncPhotoSelection(selectedItems: ArrayList<ImageItem>) {
        try {
            val current = photos.value ?: return
            for (i in current.indices) {
                // For example, with photos 1, 2 and 3 and only 2 selected, only item 2 gets
                // selected = true.
                current[i] = current[i].copy(selected = selectedItems.indexOfFirst { it.id == current[i].id } != -1)
            }
            photos.value = current
        } catch (e: Exception) {
        }
    }

    fun updateAllSelection(state: Boolean) {
        try {
            viewModelScope.launch {
                val all = requireNotNull(photos.value).map { it.copy(selected = state) }
                val newArray = arrayListOf<ImageItem>()
                newArray.addAll(all)
                photos.value = newArray
                if (state) {
                    // Uses a separate ArrayList, so later removals from the selection leave photos
                    // untouched.
                    selectedData.value = ArrayList(newArray)
                } else {
                    selectedData.value = arrayListOf()
                }
            }
        } catch (e: Exception) {
        }
    }

    fun deleteAllFiles(context: Context) {
        selectedData.value?.forEach {
            try {
                // Items without both a path and a URI are skipped, and each item's errors are
                // caught so the rest are still processed.
                it.filePath?.let { path ->
                    it.fileUri?.let { uri ->
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                        Log.d("Utilities", "deleteFromGalleryUsingUri: $path $uri")
                        context.contentResolver.delete(Uri.parse(uri), null, null)
                    }
                }
            } catch (e: Exception) {
            }
        }
        selectedData.value = arrayListOf()
        onDeleteFinished(Unit)
    }

    // Reloads the output list once the deletion has completed
    private fun onDeleteFinished(it: Unit) {
        viewModelScope.launch {
            loadPhotos()
        }
        // Runs right away, before the launched reload has finished.
        isDeleting.value = false
    }
}
