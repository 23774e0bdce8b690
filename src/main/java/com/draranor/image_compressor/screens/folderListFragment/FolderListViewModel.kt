/*
 * Loads media for a picker screen: each change of folderName drives imagePickerState, whose
 * mapping starts a background load and at once returns the state the screen should show. In folder
 * mode with a blank name it fills folders with images grouped by parent directory. Otherwise it
 * fills images for that folder and posts UPDATE_LIST_SELECTION so the view can reapply selection
 * through updateSelection. loading, emptyState and the lists are posted from the IO block, so they
 * arrive after the state value.
 */
package com.draranor.image_compressor.screens.folderListFragment

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.inverse.core.async.Coroutines
import com.draranor.image_compressor._enums.Events
import com.draranor.image_compressor._enums.ImagePickerMode
import com.draranor.image_compressor._enums.ImagePickerState
import app.media.MediaRepository
import app.gallery.FolderItem
import app.gallery.ImageItem
import app.core.Event
import com.draranor.image_compressor.copy
import com.draranor.image_compressor.repository.getAllPhotosByFolder
import java.io.File

class FolderListViewModel(repository: MediaRepository) : ViewModel() {
    val emptyState = MutableLiveData(false)
    var pickerMode = ImagePickerMode.IMAGE_ONLY

    val loading = MutableLiveData<Boolean>()
    val folderName: MutableLiveData<String?> = MutableLiveData(null)

    val folders = MutableLiveData<List<FolderItem>>()
    val images = MutableLiveData<ArrayList<ImageItem>>()
    val events = MutableLiveData<Event<Events>>()

    /**
     * The mapping body, and so each load, runs only while this LiveData has an active observer.
     * pickerMode must be set before folderName changes, because it is read when the mapping runs.
     */
    val imagePickerState: LiveData<ImagePickerState> =
        Transformations.map(folderName) {
            loading.postValue(true)
            // A null or blank name in any mode other than SHOW_FOLDER falls to the image branch.
            if (pickerMode == ImagePickerMode.SHOW_FOLDER && (it.isNullOrEmpty() || it.isBlank()))
                Coroutines.OnIo {
                    Log.d("FolderListViewModel", "fetching folderList: $it")
                    val folderItems = repository.getFolderList()
                    emptyState.postValue(folderItems.isEmpty())
                    folders.postValue(folderItems)
                    loading.postValue(false)
                }.run {
                    ImagePickerState.SHOWING_FOLDER_STATE
                }
            else Coroutines.OnIo {
                var loadedImages: ArrayList<ImageItem>
                // The fixed marker name becomes a null folder argument instead of being passed on
                // as a name.
                if (it == "__%%__a") loadedImages = repository.getAllPhotosByFolder(null)
                else loadedImages = repository.getAllPhotosByFolder(it)
                emptyState.postValue(loadedImages.isEmpty())
                images.postValue(loadedImages)
                events.postValue(Event(Events.UPDATE_LIST_SELECTION))
                loading.postValue(false)
            }.run {
                ImagePickerState.SHOWING_FILE_STATE
            }
        }

    /**
     * Marks each loaded image as selected when its id appears in selectedItems. For example,
     * loaded ids 1,2,3 with selected id 2 give false, true, false. The list is edited in place and
     * reposted, and nothing happens while images has no value.
     */
    fun updateSelection(selectedItems: ArrayList<ImageItem>) {
        images.value?.let { current ->
            for (i in current.indices) {
                val index = selectedItems.indexOfFirst { it.id == current[i].id }
                current[i] = current[i].copy(selected = index != -1)
            }
            images.postValue(current)
        }
    }

}

/** All images grouped by the folder that holds them, named by that folder's name. */
suspend fun MediaRepository.getFolderList(): List<FolderItem> =
    getAllPhotosByFolder(null).groupBy { File(it.filePath ?: "").parent ?: "" }
        .map { (location, files) -> FolderItem(File(location).name, location, files) }
