/*
 * Keeps the image picker's state: the full media list, loaded once when the model is created, and
 * the selected subset, both exposed read-only as LiveData. Toggling or clearing a selection
 * publishes new ArrayList values for both lists, so each item's selected flag follows the
 * selection by id. Submitting passes a list to the compression repository's dao on the IO
 * dispatcher.
 */
package com.draranor.image_compressor.screens.imagePicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.ImageItem
import app.media.CompressionRepository
import app.media.MediaRepository
import app.remoteconfig.SingleLiveEvent
import com.draranor.image_compressor.copy
import com.draranor.image_compressor.repository.getAllPhotosByFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ImagePickerViewModel(
    private val repository: CompressionRepository,
    private val mediaRepository: MediaRepository
) :
    ViewModel() {

    private val progressVisible = MutableLiveData<Boolean>(false)
    private val selectAllEnabled = MutableLiveData<Boolean>(false)
    private val loadingState = MutableLiveData<Boolean>(false)
    private val selectedMedia: MutableLiveData<ArrayList<ImageItem>> =
        MutableLiveData(arrayListOf())
    private val mediaList: MutableLiveData<ArrayList<ImageItem>> =
        MutableLiveData(arrayListOf())
    private val submitEvent = SingleLiveEvent<Unit>()
    var isBusy: Boolean = false
    /** -1 lifts the limit. */
    var maxSelectable = 3
    val closeEvent = SingleLiveEvent<Unit>()
    val purchaseEvent = SingleLiveEvent<Unit>()
    /**
     * Same LiveData as getSelectedMediaData(), under another name.
     */
    val items: LiveData<ArrayList<ImageItem>> get() = selectedMedia

    fun getSelectAllEnabledData(): LiveData<Boolean> = selectAllEnabled
    fun getSelectedMediaData(): LiveData<ArrayList<ImageItem>> = selectedMedia
    fun getMediaListData(): LiveData<ArrayList<ImageItem>> = mediaList
    fun getSubmitEventData(): LiveData<Unit> = submitEvent

    init {
        viewModelScope.launch{
            // Until this load finishes, the list stays at its initial empty value; null means every folder.
            mediaList.value = mediaRepository.getAllPhotosByFolder(null)
        }
    }

    /**
     * Deselects a selected image; selects another one unless the limit is reached, which sends
     * the purchase event instead.
     */
    fun toggleSelected(item: ImageItem) {
        // Works on a new list, so the published value is replaced rather than changed in place; a
        // null value counts as empty.
        val selected = ArrayList(selectedMedia.value ?: arrayListOf())
        // Items match by id, not by equality; a true result means the item was already selected,
        // so this call deselects it.
        if (!selected.removeAll { it.id == item.id }) {
            // With maxSelectable 3 and three items selected, a fourth toggle sends the purchase
            // event and leaves both lists unchanged.
            if (maxSelectable != -1 && selected.size >= maxSelectable) {
                purchaseEvent.value = Unit
                return
            }
            selected.add(item)
        }
        selectedMedia.value = selected
        // Sets every item's selected flag from the new selection, matching by id, so the grid
        // reflects each toggle.
        mediaList.value = ArrayList((mediaList.value ?: arrayListOf()).map { image ->
            image.copy(selected = selected.any { it.id == image.id })
        })
    }

    // Function to clear selected images
    fun clearSelected() {
        viewModelScope.launch {
            val currentList = mediaList.value
                ?: throw IllegalArgumentException("Required value was null.")
            // The flags are reset first, and the selection is emptied after that.
            mediaList.value = ArrayList(currentList.map { it.copy(selected = false) })
            selectedMedia.value = arrayListOf()
        }
    }


    fun submitList(images: ArrayList<ImageItem>?) {
        viewModelScope.launch {
            // The write runs on IO; if images is null, nothing is written.
            CoroutineScope(Dispatchers.IO).launch {
                async {
                    images?.let {
                        repository.dao.replaceSelectedFiles(*images.toTypedArray())
                    }
                }
            }
        }
    }


}
