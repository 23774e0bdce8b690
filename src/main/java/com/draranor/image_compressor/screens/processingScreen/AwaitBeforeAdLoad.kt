/*
 * Suspends the calling coroutine for 1.5 seconds without blocking its thread.
 */
package com.draranor.image_compressor.screens.processingScreen

import kotlinx.coroutines.delay

suspend fun awaitBeforeAdLoad() {
    delay(1500L)
}
