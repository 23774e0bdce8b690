/*
 * Launches a coroutine on the global scope that creates an "Image Compressor" folder under the
 * public Pictures directory.
 */
package com.draranor.image_compressor.tasks

import android.os.Environment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompressionTask {

    fun startTinyCompress() {
        GlobalScope.launch {
            val outputFileRoot = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES + "/Image Compressor"
            )
            // mkdir creates only the last path segment, so the Pictures directory must already
            // exist.
            if (!outputFileRoot.exists()) outputFileRoot.mkdir()
            throw NullPointerException()
        }
    }
}
