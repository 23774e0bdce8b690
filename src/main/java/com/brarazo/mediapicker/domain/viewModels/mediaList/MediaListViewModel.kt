/*
 * Fetches media for a MediaQuery through the use case's repository on the IO dispatcher, then
 * publishes the outcome on the main thread through three LiveData fields for the UI to observe.
 */
package com.brarazo.mediapicker.domain.viewModels.mediaList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.holder.MediaRepositoryWrapper
import app.media.model.MediaModel
import app.media.model.MediaQuery
import app.media.result.Result
import app.media.usecase.read.GetMediaListUseCase
import app.media.usecase.search.GetMediaCountUseCase
import com.brarazo.mediapicker.domain.constants.MediaType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the media a query asks for on IO and exposes the list, the loading flag and whether the
 * list came back empty.
 */
class MediaListViewModel(
    val repositoryWrapper: MediaRepositoryWrapper,
    val getMediaListUseCase: GetMediaListUseCase,
    val getMediaCountUseCase: GetMediaCountUseCase
) : ViewModel() {

    val items = MutableLiveData<List<MediaModel>>(emptyList())
    val loading = MutableLiveData(false)
    val emptyState = MutableLiveData(false)

    fun load(query: MediaQuery) {
        // Set on the calling thread before the coroutine starts, so observers see loading at once;
        // it returns to false after either outcome.
        loading.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val repository = getMediaListUseCase.repository
                when (query.mediaType) {
                    MediaType.VIDEO -> repository.getVideos(query)
                    MediaType.AUDIO -> repository.getAlbums(query)
                    else -> repository.getImages(query)
                }
            }
            // A failure keeps the previous items, so emptyState then reflects the earlier list,
            // not the failed query.
            if (result is Result.Success) items.value = result.data
            emptyState.value = items.value.isNullOrEmpty()
            loading.value = false
        }
    }
}
