package com.inverse.core.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts work off the main thread; each call returns the started Job.
 */
object Coroutines {

    /**
     * Each call makes its own unattached scope, so the Job outlives any screen unless it is
     * cancelled.
     */
    fun OnIo(work: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch { work() }

    /**
     * Launches exactly like OnIo and does not wait for the work.
     */
    fun OnIoSync(work: suspend CoroutineScope.() -> Unit): Job =
        CoroutineScope(Dispatchers.IO).launch { work() }

    /** Runs work on IO, then hands its result to callback on the main thread. */
    fun <T> ioThenMain(work: suspend CoroutineScope.() -> T?, callback: (T?) -> Unit): Job =
        CoroutineScope(Dispatchers.Main).launch {
            // If work throws, callback is never called.
            val data = withContext(Dispatchers.IO) { work() }
            callback(data)
        }
}
