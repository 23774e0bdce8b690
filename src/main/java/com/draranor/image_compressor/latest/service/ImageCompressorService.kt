/*
 * Runs queued image compressions one at a time inside a foreground service and records each
 * outcome. Each start command loads QUEUED rows from the repository into an in-memory queue.
 * tryNextProcess then hands the first entry still QUEUED to ImageCompressor, and a result callback
 * writes a success or failure record, marks the entry and calls tryNextProcess again. When nothing
 * is left QUEUED, or the binder's cancel flag is set, onAllProcessCompleted counts the run,
 * notifies completionCallback and stops the service a second later. processQueue, processCounter
 * and currentProcessId are shared across IO and main threads.
 */
package com.draranor.image_compressor.latest.service

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Binder
import android.os.IBinder
import android.util.Log
import app.compression.dao.CompressionHistory
import app.compression.dao.FinishedCompressionInfo
import app.callback.ProgressCallback
import app.compress.ImageCompressor
import app.media.CompressionRepository
import app.notification.NotificationHelper
import app.remoteconfig.AppPrefs
import app.remoteconfig.MediaScanLogger
import app.remoteconfig.StorageConstants
import app.service.QueuedItemCallback
import app.service.InjectableService
import com.alyaanah.image_compressor.R
import com.inverse.core.async.Coroutines
import com.draranor.image_compressor._enums.CompressionState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageCompressorService : InjectableService() {
    /**
     * Not assigned in this class; it must be set before a start command runs, since the fetch and
     * both result paths read repository.dao.
     */
    lateinit var repository: CompressionRepository
    lateinit var mNotificationHelper: NotificationHelper
    /**
     * Set only by LocalBinder.cancel and never cleared here. Once it is true, tryNextProcess
     * starts no new entry and goes to the completion path, while a compression already running is
     * left alone.
     */
    private var cancelled = false
    @JvmField
    var processCounter = 0
    private var fetchCompleted = false
    /**
     * Holds the id of the entry last handed to the compressor; -1 means none has been started yet.
     */
    private var currentProcessId = -1;
    // The start that the service stops for once the queue is done; a later start keeps it running.
    private var lastStartId = 0
    @JvmField
    var completionCallback: ProgressCallback? = null


    @JvmField
    val processQueue = mutableListOf<CompressionHistory>()
    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {
        fun getService() = this@ImageCompressorService
        fun cancel() {
            cancelled = true
        }
    }


    private fun getNextProcess(): CompressionHistory? {
        // Scans in insertion order, so entries run in the order they were fetched; returns null
        // when the list is empty or no entry is QUEUED.
        val process = processQueue.find { it.status == CompressionState.QUEUED }
        Log.d(TAG, "getNextProcess: ${process?.id}")
        return process
    }


    companion object {
        private const val TAG = "ImageCompressorService"

        /**
         * Runs on whatever thread calls it; for each entry it is entered from
         * checkForIncompleteDownloads and then from a finished-process callback.
         */
        @JvmStatic
        fun tryNextProcess(service: ImageCompressorService) {
            if (service.cancelled) {
                Log.d(TAG, "tryNextProcess: Cancelled")
            } else {
                val next = service.getNextProcess()
                Log.d(TAG, "tryNextProcess: ${next?.id}")
                if (next != null) {
                    if (next.id == service.currentProcessId) {
                        // Same process picked again: wait a second, then retry
                        Log.d(TAG, "tryNextProcess: ")
                        // The wait runs on the IO side and the retry on the main thread, so this
                        // repeats every second while the in-progress entry is still the first
                        // QUEUED one.
                        Coroutines.ioThenMain(
                            work = { delay(1000) },
                            callback = {
                                tryNextProcess(service)
                            }
                        )
                        return
                    }
                    // Recorded before compress, so a repeat call that arrives while this entry is
                    // still QUEUED takes the wait branch.
                    service.currentProcessId = next.id
                    ImageCompressor().compress(next, QueuedItemCallback(service, next))
                    return
                }
            }
            service.onAllProcessCompleted()
        }
    }

    private fun onAllProcessCompleted() {
        Log.d(TAG, "onAllProcessCompleted: ")
        // Incremented each time this method runs, once the queue has no QUEUED entry left.
        AppPrefs.setProcessCount(AppPrefs.getProcessCount() + 1)
        // Stopping is deferred by a second and done on the main thread; stopForeground(true) also
        // removes the notification.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            CoroutineScope(Dispatchers.Main).launch {
                stopForeground(true)
                stopSelf(lastStartId)
            }
        }

        // Fires at once on the calling thread, before the delayed stop.
        completionCallback?.onCompleted()
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "service created")
        mNotificationHelper =
            NotificationHelper(
                this
            )

        // mkdir creates only the last path segment; a failure or exception is ignored and startup
        // continues.
        try {
            val directory = File(StorageConstants.storageFolderPath)
            if (!directory.exists()) {
                directory.mkdir()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand: ")
        lastStartId = startId
        startForeground(
            111,
            mNotificationHelper.buildNotification(
                resources.getString(R.string.app_name),
                "Compressing photos"
            )
        )
        checkForIncompleteDownloads()
        // START_STICKY lets the system recreate the service after a kill, possibly with a null
        // intent, which this method never reads.
        return START_STICKY
    }

    private fun checkForIncompleteDownloads() {
        Log.d(TAG, "checkForIncompleteDownloads: ")
        // The DAO read runs on Dispatchers.IO, so the first compress call also starts from that
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            val queuedProcesses = repository.dao.getAll().filter {
                it.status == CompressionState.QUEUED
            }
            // A row already in the queue is not added twice, so a second start command cannot
            // leave a copy that stays QUEUED.
            processQueue += queuedProcesses.filter { queued -> processQueue.none { it.id == queued.id } }
            fetchCompleted = true
            Log.d(TAG, "checkForIncompleteDownloads: fetched process size ${processQueue.size}")
            tryNextProcess(this@ImageCompressorService)
        }
    }

    /**
     * Writes the outcome for the entry given at construction, not for the model passed to the
     * result method, then advances the queue and checks whether every entry has returned.
     */
    private inner class ProcessCallback(
        private val service: ImageCompressorService,
        private val compressionHistory: CompressionHistory
    ) : app.callback.CompressionCallback() {
        override fun onResultFile(compressionModel: CompressionHistory, file: File) {
            CoroutineScope(Dispatchers.IO).launch {
                // The status becomes SUCCESS before tryNextProcess runs, so getNextProcess moves
                // past this entry instead of waiting on it.
                addSuccessfulProcessToDb(compressionHistory, file)
                tryNextProcess(this@ImageCompressorService)
                processCounter++
                Log.d(TAG, "onProcessSucceed:$processCounter ${processQueue.size}")
                // The queue only grows in checkForIncompleteDownloads, so a second start command
                // raises the target that this counter must reach.
                if (processCounter == processQueue.size) {
                    Log.d(TAG, "onProcessSucceed: All tasks returned")
                    onAllProcessCompleted()
                }
            }
        }

        override fun onResultUri(compressionModel: CompressionHistory, uri: String) {
            CoroutineScope(Dispatchers.IO).launch {
                // A uri result is stored as FAILED, with no output path.
                processFailed(compressionHistory)
                tryNextProcess(this@ImageCompressorService)
                processCounter++
                Log.d(TAG, "onProcessFailed:$processCounter ${processQueue.size}")
                if (processCounter == processQueue.size) {
                    Log.d(TAG, "onProcessFailed: All tasks returned")
                    onAllProcessCompleted()
                }
            }
        }

    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Makes synchronous DAO writes, and the callers here run it on Dispatchers.IO. The record
     * pairs the output file's path and length with the source path and the requested dimensions.
     */
    fun addSuccessfulProcessToDb(
        compressionHistory: CompressionHistory, file: File
    ) {
        Log.d(
            TAG, "addSuccessfulProcessToDb: ${compressionHistory.id} ${file.length()}"
        )
        val finishedCompressionInfo = FinishedCompressionInfo(
            compressionHistory.id,
            file.path,
            compressionHistory.filePath,
            compressionHistory.outputHeight,
            compressionHistory.outputWidth,
            compressionHistory.originalSize,
            compressionHistory.originalResolution,
            file.length(),
            CompressionState.SUCCESS,
            compressionHistory.outputFormat
        )

        // Changes the object itself, so if it is the queue's own entry, getNextProcess stops
        // returning it.
        compressionHistory.setStatus(CompressionState.SUCCESS)

        repository.dao.insert(finishedCompressionInfo)
        repository.update(compressionHistory)
        // Registers the output with the device media store; MediaScanLogger receives the scan
        // result.
        finishedCompressionInfo.filePath?.let {
            MediaScannerConnection.scanFile(this, arrayOf(it), null, MediaScanLogger.instance)
        }
    }

    fun processFailed(compressionHistory: CompressionHistory) {
        // Uses the same layout as a success record, with both paths null and size -1L marking that
        // no output exists.
        val finishedCompressionInfo = FinishedCompressionInfo(
            compressionHistory.id,
            null,
            null,
            compressionHistory.outputHeight,
            compressionHistory.outputWidth,
            compressionHistory.originalSize,
            compressionHistory.originalResolution,
            -1L,
            CompressionState.FAILED,
            compressionHistory.outputFormat
        )
        compressionHistory.setStatus(CompressionState.FAILED)
        repository.dao.insert(finishedCompressionInfo)
        repository.update(compressionHistory)
    }
}
