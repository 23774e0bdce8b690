/*
 * Holds the compression screen's state in LiveData and turns a photo selection plus a chosen
 * profile into stored compression records. readSelectedFiles copies whatever photos currently
 * holds into selectedFiles, compressionItems, totalSize and resolution. startCompression later
 * reads selectedFiles, so a selection must be set before it runs. Option choices arrive through
 * selectionListener, which either edits the settings objects in place and reassigns them to wake
 * observers, or posts an event asking the screen to open a dialog. startCompression builds one
 * CompressionOptions from the active profile, makes a CompressionHistory for each selected file,
 * inserts them all in one call and then marks the process active.
 */
package com.draranor.image_compressor.screens.compressScreen

import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.inverse.core.async.Coroutines
import com.draranor.image_compressor._enums.CompressionProfile
import com.draranor.image_compressor._enums.Events
import com.draranor.image_compressor.db.AppDatabase
import androidx.lifecycle.LiveData
import app.core.Event
import app.compress2.CompressionProfileSettings
import app.compress2.CompressionTaskBuilder
import app.compress2.CustomResolutionSettings
import app.compress2.CustomSizeSettings
import app.compression.dao.CompressionHistory
import app.gallery.ImageItem
import app.gallery.SelectedFile
import app.media.CompressionRepository
import app.compressor.listeners.CompressionOptionListener
import app.remoteconfig.AppPrefs

class ImageCompressorScreenVM(application: Application) :
    AndroidViewModel(application) {

    /**
     * The list the compression screen shows; readSelectedFiles replaces it with a mutable copy of
     * the photo rows.
     */
    val compressionItems: MutableLiveData<MutableList<ImageItem>> =
        MutableLiveData(mutableListOf())
    var isCompressing = false
    val listAdapter =
        CompressionRepository(AppDatabase.getInstance(application).dao())
    @JvmField val expandedProfile = MutableLiveData(0)
    /**
     * Holds width x height of the first selected photo and stays "0x0" until a non-empty selection
     * is read.
     */
    val resolution = MutableLiveData("0x0")
    @JvmField val selectedSize = MutableLiveData("")
    val sizeSettings = MutableLiveData(CompressionProfileSettings())
    @JvmField val customSizeSettings = MutableLiveData(CustomSizeSettings())
    @JvmField val customResolutionSettings = MutableLiveData(CustomResolutionSettings())
    @JvmField val compressionProfile = MutableLiveData(CompressionProfile.SMALLER_PROFILE)
    val selectedFiles = MutableLiveData<List<SelectedFile>>()
    val events = MutableLiveData<Event<Events>>()
    val totalSize = MutableLiveData(0L)
    val smallerLabel = MutableLiveData("33%")
    val mediumLabel = MutableLiveData("50%")
    val largeLabel = MutableLiveData("75%")
    /**
     * Read-only image rows from the DAO; readSelectedFiles treats a null value here as nothing to
     * do.
     */
    val photos: LiveData<List<ImageItem>> = listAdapter.dao.getImageFiles()

    fun setSelectedFiles(files: List<ImageItem>) {
        selectedFiles.value = files.map {
            // Converts each row into the SelectedFile form that generateInfo takes in
            // startCompression; fileSize is narrowed with toInt here.
            SelectedFile(it.fileUri, it.filePath, it.width, it.height, it.fileSize.toInt())
        }
    }

    /**
     * Takes the rows the picker stored as the selection: count, total size and the first
     * photo's resolution.
     */
    fun readSelectedFiles(context: Context) {
        // With no value yet, every field below keeps its previous content.
        val files = photos.value ?: return
        setSelectedFiles(files)
        compressionItems.value = files.toMutableList()
        // Example: sizes of 120000 and 80000 give a totalSize of 200000.
        totalSize.value = files.sumOf { it.fileSize }
        // An empty list leaves the previous resolution in place.
        files.firstOrNull()?.let { resolution.value = "${it.width}x${it.height}" }
    }

    fun updateExpandedState(view: View, profile: CompressionProfile) {
        compressionProfile.value = profile
        // The first three profiles each own an expandable section; any other collapses all
        val newState = when (profile.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> -1
        }
        Log.d(TAG, "updateExpandedState: $newState  $profile")
        // Choosing the profile whose section is already open collapses it. With expandedProfile at
        // 1, choosing ordinal 1 sets -1, and choosing it again sets 1.
        expandedProfile.value = if (expandedProfile.value != newState) newState else -1
    }

    @JvmField var selectionListener: CompressionOptionListener = object : CompressionOptionListener {
        override fun onProfileSelected(compressionProfile: CompressionProfile) {
            // Preset levels occupy ordinals 3..5
            when (compressionProfile.ordinal) {
                // Each preset pairs a mode and quality with a scale that matches the smallerLabel,
                // mediumLabel or largeLabel text.
                3 -> {
                    // The existing settings object is edited in place and no new instance is made,
                    // so only the reassignment further down notifies observers.
                    sizeSettings.value!!.let {
                        it.mode = 0
                        it.quality = 50
                        it.setScale("33%")
                    }
                }

                4 -> {
                    sizeSettings.value!!.let {
                        it.mode = 1
                        it.quality = 70
                        it.setScale("50%")
                    }
                }

                5 -> {
                    sizeSettings.value!!.let {
                        it.mode = 2
                        it.quality = 85
                        it.setScale("75%")
                    }
                }

                else -> return
            }
            // LiveData treats setting the same instance again as a new value, so observers see the
            // edited fields. Ordinals outside 3..5 returned earlier and skip this step.
            sizeSettings.value = sizeSettings.value
        }

        override fun onCustomSize() {
            Log.d(TAG, "onCustomSize() called")
            events.value = Event(Events.SHOW_FILE_SIZE_DIALOG)
        }

        override fun onCustomResolution() {
            Log.d(TAG, "onCustomResolution() called")
            events.value = Event(Events.SHOW_RESOLUTION_DIALOG)
        }

        override fun onSizeSelected(size: String, index: Int) {
            customSizeSettings.value!!.let {
                it.maxSize = size
                it.maxRetries = index
            }
            // This uses the same edit-in-place-then-reassign step as onProfileSelected; the two
            // resolution callbacks below do the same.
            customSizeSettings.value = customSizeSettings.value
        }

        override fun onQualitySelected(quality: Int, index: Int) {
            customResolutionSettings.value!!.let {
                it.quality = quality
            }
            customResolutionSettings.value = customResolutionSettings.value
        }

        override fun onResolutionSelected(resolution: String, index: Int) {
            Log.d(TAG, "onResolutionSelected() called with: resolution = $resolution")
            customResolutionSettings.value!!.let {
                it.resize = resolution
            }
            customResolutionSettings.value = customResolutionSettings.value
        }
    }

    fun startCompression(context: Context) {
        // All the work happens in the first block. The second block is empty, so nothing reports
        // success or failure back to the screen.
        Coroutines.ioThenMain({
            try {
                val compressionListItems = mutableListOf<CompressionHistory>()
                val compressionOptions = CompressionTaskBuilder.CompressionOptions()
                // 0: preset profile settings, 1: custom size, 2: custom resolution
                when (compressionProfile.value?.ordinal) {
                    0 -> {
                        Log.d(TAG, "onStartCompression: ${sizeSettings.value}")
                        compressionOptions.quality = sizeSettings.value!!.quality
                        compressionOptions.resize = sizeSettings.value!!.scale
                        compressionOptions.targetSize = null
                    }

                    1 -> {
                        // Size mode sends no resize and a quality of -1, so targetSize is the only
                        // option taken from the UI.
                        compressionOptions.quality = -1
                        compressionOptions.resize = null
                        compressionOptions.targetSize = customSizeSettings.value!!.maxSize
                    }

                    2 -> {
                        compressionOptions.quality = customResolutionSettings.value!!.quality
                        compressionOptions.resize =
                            customResolutionSettings.value!!.resize
                        compressionOptions.targetSize = null
                    }

                    else -> {
                        // Here only a fixed target of "500kb" is set; quality and resize keep
                        // whatever CompressionOptions starts with.
                        compressionOptions.targetSize = "500kb"
                    }
                }
                // A null selection makes requireNotNull throw, which the catch below handles, so
                // nothing is inserted. An empty list inserts nothing but still reaches
                // setProcessActive.
                requireNotNull(selectedFiles.value).forEach { selectedFile ->
                    val item =
                        CompressionTaskBuilder().generateInfo(
                            context.applicationContext,
                            compressionOptions,
                            selectedFile
                        )
                    compressionListItems.add(item)
                }
                Log.d(
                    TAG,
                    "onStartCompression: adding compressionListItem coutn ${compressionListItems.size}"
                )
                // All records are written in a single insert call, spread from an array.
                listAdapter.dao.insertCompressionModels(*compressionListItems.toTypedArray())
                // This runs only after the insert returns without throwing.
                AppPrefs.setProcessActive(true)
            } catch (e: Exception) {
                // Any failure is only logged, and the process flag stays as it was.
                Log.d(TAG, "onStartCompression: ${e.message}")
            }
        }, {})
    }

    companion object {
        private const val TAG = "ImageCompressorScreenVM"
    }

}
