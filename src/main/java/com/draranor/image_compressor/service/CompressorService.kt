/*
 * A foreground Android service that compresses queued images one at a time. Each start shows a
 * notification and reloads QUEUED rows from the repository on an IO coroutine into the shared
 * in-memory `processes` list. `tryNextProcess` takes the first QUEUED item and runs
 * `ImageCompressor` on it. Its callback marks the item SUCCESS or FAILED, stores a
 * `FinishedCompressionInfo` row, updates the progress and calls `tryNextProcess` again, which
 * drives the queue forward. When nothing is QUEUED, the service bumps a stored process count and
 * stops itself after one second.
 */
package com.draranor.image_compressor.service

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Binder
import android.os.IBinder
import android.util.Log
import app.callback.CompressionCallback
import app.compress.ImageCompressor
import app.compression.dao.CompressionHistory
import app.compression.dao.FinishedCompressionInfo
import app.notification.NotificationHelper
import app.media.CompressionRepository
import app.service.di.InjectableCompressorService
import app.remoteconfig.AppPrefs
import app.remoteconfig.StorageConstants
import app.remoteconfig.MediaScanLogger
import com.inverse.core.async.Coroutines
import com.draranor.image_compressor._enums.CompressionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class CompressorService : InjectableCompressorService() {
    lateinit var repository: CompressionRepository
    private lateinit var mNotificationHelper: NotificationHelper
    /**
     * A new compressor is made for each item.
     */
    private var compressor: ImageCompressor? = null
    private var startedCount = 0
    /**
     * Set to the list size after each scan, so it spans the whole batch and is the denominator for
     * the progress percentage.
     */
    private var totalCount = 0
    /**
     * Counts finished items, whether they succeeded or failed.
     */
    private var completedCount = 0
    private val binder = LocalBinder()
    /**
     * Id of the item being compressed, or -1 before the first one. An item stays QUEUED until its
     * callback fires, so this id lets a repeated call skip the item already running.
     */
    private var currentProcessId = -1
    // The start that the service stops for once the queue is done; a later start keeps it running.
    private var lastStartId = 0
    inner class LocalBinder: Binder()
    /**
     * A copy-on-write list, so the IO coroutine can add items while the callbacks search and
     * iterate it.
     */
    private val processes = java.util.concurrent.CopyOnWriteArrayList<CompressionHistory>()
    override fun onCreate() {
        super.onCreate()
        logger("onCreate: ")
        mNotificationHelper = NotificationHelper(this)
        /**
         * `mkdir` creates only the last directory level, so the parent folder has to exist
         * already.
         */
        val fileDir = File(StorageConstants.storageFolderPath)
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger("onStartCommand: ")
        lastStartId = startId
        val compressionNotification =
            mNotificationHelper.buildNotification(
                "Image Compressor",
                "Compressing photos"
            )
        // The service is moved to the foreground on every start, before any work is scanned.
        startForeground(111, compressionNotification)
        logger("onStartCommand: check for incomplete downloads calling 102")
        // The count is reset so the percentage starts from zero for the new batch.
        // A start that comes while a batch is running keeps counting that batch.
        if (getNextProcess() == null) completedCount = 0
        CoroutineScope(Dispatchers.IO).launch {
            checkForIncompleteDownloads()
        }
        // The system may recreate the service with a null intent; the intent is not read here.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private suspend fun checkForIncompleteDownloads() {
        val compressionList = repository.dao.getAll()
        // When no batch is running, the list is rebuilt from the repository, so items queued since the
        // last run are picked up and finished ones drop out. During a batch, the scan only adds the
        // rows that the list does not hold yet.
        if (getNextProcess() == null) processes.clear()
        processes.addAll(compressionList.filter {
            // This skips ids that are already in the list. For example, if the list holds ids 1
            // and 2 and the repository has 1, 2 and 3 queued, only 3 is added.
            it.status == CompressionState.QUEUED && processes.none { queued -> queued.id == it.id }
        })
        // Finished items stay in the list during a batch. With 2 of 4 items done and 1 new item
        // added, total becomes 5, and the next completion shows 3/5 = 60%.
        totalCount = processes.size
        logger("checkForIncompleteDownloads: ${compressionList.size}")
        tryNextProcess()
    }

    private fun tryNextProcess() {
        logger("tryNextProcess: ")
        val process = getNextProcess()
        if (process == null) {
            logger("tryNextProcess: process null")
            onCompressionFinished()
            return
        }
        // This path is reached when a new scan calls in while the item is still compressing; the
        // running callback will advance the queue.
        if (currentProcessId == process.id) {
            logger("tryNextProcess: same Process ignoring ${process.id}")
            return
        } else {
            logger("tryNextProcess: starting ${process.id}")
            currentProcessId = process.id
        }
        try {
            startedCount++
            val file = File(process.filePath)
            // If the source file is missing, `originalSize` keeps whatever value the item already
            // had.
            if (file.exists()) {
                process.originalSize = file.length()
            }
            compressor = ImageCompressor()
            try {
                compressor?.compress(process, object : CompressionCallback() {
                    override fun onResultUri(item: CompressionHistory, message: String) {
                        logger("process Failed: $message")
                        completedCount++
                        val progress = (completedCount.toFloat() / totalCount) * 100f
                        mNotificationHelper.updateProgress(progress.toInt())
                        // lookup only; the stored state is changed by processFailed
                        processes.find { it.id == process.id }
                        processFailed(item)
                        tryNextProcess()
                    }

                    override fun onResultFile(item: CompressionHistory, file: File) {
                        logger("process Successful: ${item.fileName}")
                        completedCount++
                        val progress = (completedCount.toFloat() / totalCount) * 100f
                        mNotificationHelper.updateProgress(progress.toInt())
                        processes.find { it.id == item.id }
                        // Changing the status in memory makes `getNextProcess` skip this item on
                        // the next call.
                        item.setStatus(CompressionState.SUCCESS)
                        Coroutines.OnIoSync {
                            val compressionHistoryItem = FinishedCompressionInfo(
                                item.id,
                                file.path,
                                item.filePath,
                                item.outputHeight,
                                item.outputWidth,
                                item.originalSize,
                                item.originalResolution,
                                file.length(),
                                CompressionState.SUCCESS,
                                item.outputFormat
                            )
                            repository.dao.insert(compressionHistoryItem)
                            repository.update(item)
                            // Scanning the output path makes the new file visible to media apps.
                            compressionHistoryItem.filePath?.let { path->
                                MediaScannerConnection.scanFile(this@CompressorService,
                                    arrayOf(path), null, MediaScanLogger.instance)
                            }
                        }
                        tryNextProcess()
                    }
                })
            } catch (e: Exception) {
                processes.find { it.id == process.id }
                processFailed(process)
                tryNextProcess()
                logger("tryNextProcess: 263 ${e.message}")
            }
        }
        catch (e: Exception) {
            logger("tryNextProcess: 252")
            tryNextProcess()
        }

    }

    private fun getNextProcess(): CompressionHistory? {
        logger("getNextProcess: ${processes.map { 
            Pair(it.id, it.status) 
        }}")
        // Items are taken in the order the repository returned them.
        val process = processes
            .firstOrNull {
                it.status == CompressionState.QUEUED
            }
        logger("getNextProcess: ${process?.id}")
        return process
    }

    private fun processFailed(
        process: CompressionHistory
    ) {
        // The in-memory status is set first, so the queue advances even while the database write
        // is pending.
        process.setStatus(CompressionState.FAILED)
        Coroutines.OnIoSync {
            // A failed item gets a history row with no output path.
            val compressionHistoryItem = FinishedCompressionInfo(
                process.id,
                null,
                process.filePath,
                process.outputHeight,
                process.outputWidth,
                process.originalSize,
                process.originalResolution,
                -1L,
                CompressionState.FAILED,
                process.outputFormat
            )
            repository.dao.insert(compressionHistoryItem)
            repository.update(process)
        }
    }

    fun onCompressionFinished() {
        logger("onCompressionFinished: ")
        // This runs whenever the queue is found empty, including a start that found nothing
        // queued.
        AppPrefs.setProcessCount(AppPrefs.getProcessCount() + 1)
        Coroutines.ioThenMain({
            delay(1000)
        }) {
            stopForeground(true)
            stopSelf(lastStartId)
        }
    }

    private fun logger(message: String) {
        Log.d("CompressionService", message)
    }
}
