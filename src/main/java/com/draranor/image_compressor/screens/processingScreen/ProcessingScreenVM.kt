/*
 * Backs a processing screen with LiveData for progress, sizes and toasts, plus one-shot Events
 * that drive navigation and interstitial ads. It reads finished compression records through
 * historyRepo.dao to delete their files, turn successful outputs into content URIs, or pack them
 * into one zip. Most actions use Coroutines.ioThenMain, which takes a background block and then a
 * block that publishes an Event. getSuccessfulUris and zipSuccessfulFiles instead query the
 * database and do file I/O on the caller's thread.
 */
package com.draranor.image_compressor.screens.processingScreen

import android.app.Application
import android.content.Context
import android.net.Uri
import android.media.MediaScannerConnection
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alyaanah.image_compressor.R
import com.inverse.core.async.Coroutines
import com.draranor.image_compressor._enums.CompressionState
import com.draranor.image_compressor._enums.Events
import com.draranor.image_compressor.db.AppDatabase
import app.core.Event
import app.media.CompressionRepository
import app.remoteconfig.AppPrefs
import app.remoteconfig.DeleteFromGalleryListener
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.delay

class ProcessingScreenVM(application: Application) : AndroidViewModel(application) {
    val isProcessing = MutableLiveData(true)
    val toastMessage = MutableLiveData<String>()
    val historyRepo =
        CompressionRepository(AppDatabase.getInstance(application).dao())
    val progress = MutableLiveData(0)
    val originalSize = MutableLiveData(0L)
    val compressedSize = MutableLiveData(0L)
    val events = MutableLiveData<Event<Events>>()

    init {
        Log.d("ProcessingScreenVM", "init called: ")
        // On every even count, load an interstitial ad and show it after two seconds
        if (AppPrefs.getProcessCount() % 2 == 0) {
            // The load event is sent at once, so the ad can load during the two-second wait before
            // the show event.
            events.value = Event(Events.LOAD_INTERSTIATIAL_AD)
            Coroutines.ioThenMain(
                {
                    delay(2000)
                }, {
                    events.value = Event(Events.SHOW_INTERSTITIAL_AD)
                }
            )
        }
    }

    /**
     * The background block is empty, so this only sends the home-screen event through the same
     * two-step path as the other actions.
     */
    fun onCancelledCompressions(){
        Coroutines.ioThenMain(
            {

            }
        ){
            events.value = Event(Events.GO_TO_HOME_SCREEN)
        }
    }

    fun onBackPressed() {
        // Back is ignored while isProcessing is true, and isProcessing starts as true.
        if (isProcessing.value == true)
            return
        Coroutines.ioThenMain(
            {
                AppPrefs.setProcessActive(false)
                Log.d("ProcessingScreenVM", "onBackBtntClick: clearing success history")
            }
        ) {
            events.value = Event(Events.GO_BACK)
        }
    }

    fun deleteAllFiles(context: Context) {
        Coroutines.ioThenMain(
            {
                // A record with a null filePath is skipped through return@forEach, which ends only
                // that iteration. A failure on one file is swallowed, so the loop moves on to the
                // rest.
                historyRepo.dao.getFinishedInfos()?.forEach {
                    try {
                        val file = File(it.filePath ?: return@forEach)
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(file.absolutePath),
                            null,
                            DeleteFromGalleryListener(file, context)
                        )

                    } catch (e: Exception) {
                    }
                }
            },
            {
                // This runs after the loop whatever each file's outcome was.
                // MediaScannerConnection.scanFile is asynchronous, so some listeners may not have
                // run yet.
                toastMessage.value = "Files Deleted"
                events.value = Event(Events.GO_TO_HOME_SCREEN)
            })
    }

    fun onHomeBtnClicked(view: View) {
        Coroutines.ioThenMain(
            {
                AppPrefs.setProcessActive(false)
            }, {
                events.value = Event(Events.GO_TO_HOME_SCREEN)
            }
        )
    }

    /**
     * Records are filtered to SUCCESS and mapped to FileProvider URIs. A null query result gives
     * an empty list. Any exception, such as a path outside the provider's roots, makes the whole
     * result null.
     */
    fun getSuccessfulUris(context: Context): ArrayList<Uri>? {
        return try {
            val list = ArrayList<Uri>()
            historyRepo.dao.getFinishedInfos()?.forEach {
                if (it.compressionState == CompressionState.SUCCESS)
                    list.add(
                        FileProvider.getUriForFile(
                            context,
                            context.resources.getString(R.string.file_provider_authority),
                            File(it.filePath)
                        )
                    )
            }
            list
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Packs the successful outputs into temp.zip in the external cache, for sharing as one file.
     */
    fun zipSuccessfulFiles(context: Context): Uri? {
        return try {
            // The zip always has the same name, so each call overwrites the previous archive.
            val zipFile = File(context.externalCacheDir, "temp.zip")
            ZipOutputStream(zipFile.outputStream()).use { zip ->
                historyRepo.dao.getFinishedInfos().filter { it.compressionState == CompressionState.SUCCESS }.forEach {
                    val file = File(it.filePath)
                    // Entries use only the file name. Two outputs with the same name cause a
                    // duplicate-entry exception, and the method then returns null.
                    zip.putNextEntry(ZipEntry(file.name))
                    file.inputStream().use { input -> input.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            FileProvider.getUriForFile(
                context,
                context.resources.getString(R.string.file_provider_authority),
                zipFile
            )
        } catch (e: Exception) {
            null
        }
    }
}
