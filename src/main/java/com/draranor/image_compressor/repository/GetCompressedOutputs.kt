/*
 * Lists images whose stored path contains "/Pictures/" followed by the app's name string, newest
 * added first, turning the cursor rows into items through readImages. Any exception is swallowed
 * and an empty list is returned.
 */
package com.draranor.image_compressor.repository

import android.provider.MediaStore
import com.alyaanah.image_compressor.R
import app.gallery.ImageItem
import app.media.MediaRepository
import java.util.Locale

private const val DATE_ADDED_DESC = MediaStore.Images.Media.DATE_ADDED + " DESC"

suspend fun MediaRepository.getCompressedOutputs(): ArrayList<ImageItem>{
    try {
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_ADDED
            ),
            MediaStore.Images.ImageColumns.DATA +
            String.format(
                Locale.US, " REGEXP '.*%s.*'",
                "/Pictures/" + context.applicationContext.resources.getString(R.string.app_name)
            ),
            null,
            DATE_ADDED_DESC
        )
        // use closes the cursor even if readImages throws.
        val imageItems = cursor.use { readImages(it) }
        cursor?.close()
        return imageItems
    }
    catch (e: Exception){
        // Query failed; fall back to an empty list
    }

    return arrayListOf()
}
