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
import lib.common.core.Event
import lib.imaging.app.compression.CompressionProfileSettings
import lib.imaging.app.compression.CompressionTaskBuilder
import lib.imaging.app.compression.CustomResolutionSettings
import lib.imaging.app.compression.CustomSizeSettings
import app.compression.dao.CompressionHistory
import lib.imaging.app.model.ImageItem
import lib.imaging.app.model.SelectedFile
import lib.imaging.app.repository.CompressionListAdapter
import lib.imaging.app.ui.options.CompressionOptionListener

class ImageCompressorScreenVM(application: Application) :
    AndroidViewModel(application) {

    /**
     * Holds a mutable list; changing it in place does not notify observers unless the LiveData
     * value is set again.
     */
    val compressionItems: MutableLiveData<MutableList<ImageItem>> =
        MutableLiveData(mutableListOf())
    /**
     * Never changed inside this class.
     */
    var isCompressing = false
    val listAdapter =
        CompressionListAdapter(AppDatabase.getInstance(application).dao())
    val expandedProfile = MutableLiveData(0)
    val resolution = MutableLiveData("0x0")
    val selectedSize = MutableLiveData("")
    val sizeSettings = MutableLiveData(CompressionProfileSettings())
    val customSizeSettings = MutableLiveData(CustomSizeSettings())
    val customResolutionSettings = MutableLiveData(CustomResolutionSettings())
    val compressionProfile = MutableLiveData(CompressionProfile.SMALLER_PROFILE)
    val selectedFiles = MutableLiveData<List<SelectedFile>>()
    val events = MutableLiveData<Event<Events>>()
    val totalSize = MutableLiveData(0L)
    val smallerLabel = MutableLiveData("33%")
    val mediumLabel = MutableLiveData("50%")
    val largeLabel = MutableLiveData("75%")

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
        // Selecting the already-expanded section collapses it to -1; selecting any other opens
        // that one instead.
        expandedProfile.value = if (expandedProfile.value != newState) newState else -1
    }

    var selectionListener: CompressionOptionListener = object : CompressionOptionListener {
        override fun onProfileSelected(compressionProfile: CompressionProfile) {
            // Preset levels occupy ordinals 3..5
            when (compressionProfile.ordinal) {
                3 -> {
                    // sizeSettings starts non-null and is only ever reassigned its own value, so
                    // the non-null assertion holds.
                    sizeSettings.value!!.let {
                        it.index = 0
                        it.quality = 50
                        it.updateScale("33%")
                    }
                }

                4 -> {
                    sizeSettings.value!!.let {
                        it.index = 1
                        it.quality = 70
                        it.updateScale("50%")
                    }
                }

                5 -> {
                    sizeSettings.value!!.let {
                        it.index = 2
                        it.quality = 85
                        it.updateScale("75%")
                    }
                }

                else -> return
            }
            // Fields were changed in place, so reassigning the same object is what makes observers
            // of sizeSettings fire again.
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
                it.size = size
                it.unit = index
            }
            // Reassigning the same instance re-notifies observers after the in-place edits to size
            // and unit.
            customSizeSettings.value = customSizeSettings.value
        }

        override fun onQualitySelected(quality: Int, index: Int) {
            customResolutionSettings.value!!.let {
                it.quality = quality
            }
            // Only quality is stored; the index argument is not used here.
            customResolutionSettings.value = customResolutionSettings.value
        }

        override fun onResolutionSelected(resolution: String, index: Int) {
            Log.d(TAG, "onResolutionSelected() called with: resolution = $resolution")
            customResolutionSettings.value!!.let {
                it.resolution = resolution
            }
            customResolutionSettings.value = customResolutionSettings.value
        }
    }

    fun onStartCompression(context: Context) {
        Coroutines.ioThenMain({
            try {
                val compressionListItems = mutableListOf<CompressionHistory>()
                val compressionOptions = CompressionTaskBuilder.CompressionOptions()
                // 0: preset profile settings, 1: custom size, 2: custom resolution
                when (compressionProfile.value?.ordinal) {
                    0 -> {
                        Log.d(TAG, "onStartCompression: ${sizeSettings.value}")
                        compressionOptions.quality = sizeSettings.value!!.quality
                        compressionOptions.resolution = sizeSettings.value!!.scale
                        compressionOptions.maxSize = null
                    }

                    1 -> {
                        // -1 sets no fixed quality, leaving the custom target size as the only
                        // constraint.
                        compressionOptions.quality = -1
                        compressionOptions.resolution = null
                        compressionOptions.maxSize = customSizeSettings.value!!.size
                    }

                    2 -> {
                        compressionOptions.quality = customResolutionSettings.value!!.quality
                        compressionOptions.resolution =
                            customResolutionSettings.value!!.resolution
                        compressionOptions.maxSize = null
                    }

                    else -> {
                        // Only maxSize is set here; quality and resolution keep whatever defaults
                        // CompressionOptions has.
                        compressionOptions.maxSize = "500kb"
                    }
                }
                // requireNotNull throws when no files were selected; the catch below only logs it,
                // so nothing is inserted.
                requireNotNull(selectedFiles.value).forEach { selectedFile ->
                    val item =
                        CompressionTaskBuilder().build(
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
                // All items are inserted in a single call after every task is built, so a failure
                // while building any file inserts none of them.
                listAdapter.insert(*compressionListItems.toTypedArray())
            } catch (e: Exception) {
                Log.d(TAG, "onStartCompression: ${e.message}")
            }
        }, {})
    }

    companion object {
        private const val TAG = "ImageCompressorScreenVM"
    }

}
