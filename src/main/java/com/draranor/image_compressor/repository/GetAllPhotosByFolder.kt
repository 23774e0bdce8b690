/*
 * Queries the MediaStore for images whose stored path contains the given folder name as a whole
 * path segment, or any folder when the name is null. The file name must end in one of the listed
 * image extensions, and the newest modified image comes first. The cursor is passed to readImages,
 * and any exception is logged to Firebase Analytics and gives an empty list.
 */
package com.draranor.image_compressor.repository

import android.os.Bundle
import android.provider.MediaStore
import com.google.firebase.analytics.FirebaseAnalytics
import app.gallery.ImageItem
import app.media.MediaRepository
import java.util.Locale

private const val DATE_MODIFIED_DESC = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

suspend fun MediaRepository.getAllPhotosByFolder(folderName: String?): ArrayList<ImageItem>{
    try {
        // Quoting makes regex characters in the name match literally, so "a.b" matches only a
        // folder named a.b.
        var folderRegex = folderName?.let { java.util.regex.Pattern.quote(it) }
        if (folderName == null){
            // No folder given: match images in any folder
            folderRegex = ".*"
        }
        // For folderName "Camera" the argument becomes ".*[\/](?i)(Camera)[\/].*$", so "Camera"
        // must sit between two slashes and matches in any letter case.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_MODIFIED
            ),
            MediaStore.Images.ImageColumns.DATA + " REGEXP ? and " +
                    MediaStore.Images.ImageColumns.DATA + " REGEXP " +
                    "'(?i).+\\.(jpg|JPG|jpeg|JPEG|png|PNG|webp|WEBP|heic|HEIC|cr2|CR2|jp2|JP2|dng|DNG|nef|NEF|arw|ARW)'",
            arrayOf(
                String.format(
                    Locale.US,
                    ".*[\\/](?i)(%s)[\\/].*$",
                    folderRegex
                )
            ),
            DATE_MODIFIED_DESC
        )
        val imageItems = cursor.use { readImages(it) }
        cursor?.close()
        return imageItems
    }
    catch (e: Exception){
        // The event carries an empty Bundle, so no detail about the exception is recorded.
        FirebaseAnalytics.getInstance(context).logEvent("image_query_ex", Bundle())
    }

    return arrayListOf()
}
