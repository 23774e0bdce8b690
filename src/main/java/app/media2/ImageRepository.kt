/*
 * Reads images from the device MediaStore and groups them into folders. queryImages builds a
 * REGEXP selection over the path column, runs it newest-first and hands the cursor to
 * cursorToImages, which turns each usable row into an ImageItem. groupByFolder calls queryImages
 * with a prefix filter and buckets the results by the folder part of each path, using
 * extractFolder. It drops the queried folder itself and any folder not starting with the prefix,
 * then wraps each remaining bucket in a FolderItem.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import app.gallery.FolderItem
import app.gallery.ImageItem

class ImageRepository(private val context: Context) {

    companion object {

        /**
         * On Android 10 (Q) and above this column holds a relative folder such as "DCIM/Camera/";
         * below that it holds the full file path, so extractFolder then yields a folder that still
         * carries the storage prefix.
         */
        val PATH_COLUMN = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.ImageColumns.RELATIVE_PATH
        } else {
            MediaStore.Images.ImageColumns.DATA
        }

        /**
         * The filter goes in as the argument ".*(filter).*", so it may match anywhere in the path
         * column. For example, "DCIM.*" gives ".*(DCIM.*).*".
         */
        val REGEX_QUERY_FORMAT = "$PATH_COLUMN REGEXP ?"
    }

    /**
     * The returned folders follow the iteration order of a HashMap, so they are not sorted by name
     * or date; images inside each folder keep the newest-first order from queryImages.
     */
    fun groupByFolder(folderName: String, deleteAble: Boolean = false): java.util.ArrayList<FolderItem> {
        Log.d("repoTest3", "getOutputFolderAndMedias: ${folderName}")
        // With folderName "DCIM/" the filter becomes "DCIM/.*", so any path containing "DCIM/"
        // matches, even where it appears later in the path; the startsWith check below removes
        // those.
        var queryFolder = "$folderName.*"

        val images = queryImages(queryFolder)

        val folderMap = hashMapOf<String, ArrayList<ImageItem>>()

        for (image in images) {
            // Groups images by their folder, so "DCIM/Camera/a.jpg" or "DCIM/Camera/" is grouped
            // under "DCIM/Camera/".
            image.filePath?.let {
                extractFolder(it).let { folder ->
                    if (folder != folderName) {
                        if (folderMap[folder] == null) {
                            // if not found in the folderMap, then create a new entry
                            folderMap[folder] = arrayListOf()
                        }
                        folderMap[folder].let { imagePaths ->
                            // here imagePaths are initialized, because new entry has been created
                            imagePaths?.add(image)
                        }
                    }
                }
            }
        }

        val finalFolderMap = linkedMapOf<String, ArrayList<ImageItem>>()
        folderMap.let {
            for (checkFolder in it) {
                // Keeps only other folders whose name starts with folderName, such as "DCIM/Camera/"
                // for "DCIM/".
                if (checkFolder.key.startsWith(folderName)) {
                    finalFolderMap.put(
                        checkFolder.key,
                        checkFolder.value
                    )
                }
            }
        }


        val folderItemList: ArrayList<FolderItem> = ArrayList(
            finalFolderMap.size
        )

        finalFolderMap.forEach {
            Log.d("repoTest2", "getOutputFolderAndMedia: ${it}")
            var path = it.key;
            // The last segment of the folder: "DCIM/Camera/" gives "Camera".
            var name = java.io.File(path).name;
            folderItemList.add(
                FolderItem(name, path, it.value)
            )
        }

        return folderItemList
    }

    fun queryImages(filter: String?): ArrayList<ImageItem> {
        try {
            Log.d("repoTesting", "getAllPhotosByFolder: ${filter}")

            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.SIZE,
                PATH_COLUMN,
                MediaStore.Images.Media.DATE_MODIFIED
            )

            // REGEX_QUERY_FORMAT has no format specifiers, so formatting leaves it unchanged and
            // the filter reaches the query only through the selection argument; a null filter
            // becomes ".*", giving ".*(.*).*", which matches every path.
            val selection = String.format(
                Locale.US,
                REGEX_QUERY_FORMAT,
                filter ?: ".*"
            )

            val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC";

            val query = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                arrayOf(".*(${filter ?: ".*"}).*"),
                sortOrder
            )
            Log.d(
                "asdhsghaghfuhga",
                "getAllPhotosByFolder: ${String.format(
                    Locale.US,
                    REGEX_QUERY_FORMAT, filter ?: ".*"
                )}"
            )
            val imageList = cursorToImages(query)
            query?.close()
            return imageList
        } catch (e: Exception) {
            FirebaseAnalytics.getInstance(context)
                .logEvent("image_query_ex", Bundle())
            return arrayListOf()
        }
    }


    /**
     * Reads columns by position, so indexes 0 to 5 must stay in the projection order of
     * queryImages; DATE_MODIFIED at index 6 only drives the sort. A null cursor gives an empty
     * list.
     */
    fun cursorToImages(cursor: Cursor?): ArrayList<ImageItem> {
        val imageList = arrayListOf<ImageItem>()
        cursor?.let {

            while (it.moveToNext()) {
                val id = it.getInt(0)
                val displayName = it.getString(1)
                val width = it.getString(2)
                val height = it.getString(3)
                val size = it.getString(4)
                var path: String? = null
                try {
                    path = it.getString(5)

                } catch (e: Exception) {
                    // path stays null when the column can't be read
                }
                // Rows missing a name, width, height or size are dropped; the values come back as
                // strings and are parsed, so width "1080" and height "1920" become an item of 1080
                // by 1920.
                val imageItem: ImageItem? = if (
                    displayName != null &&
                    width != null &&
                    height != null &&
                    size != null
                ) {
                    val imageUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id.toLong()
                    )
                    ImageItem(
                        id,
                        displayName,
                        imageUri.toString(),
                        width.toInt(),
                        height.toInt(),
                        size.toLong(),
                        false,
                        path
                    )
                } else {
                    null
                }

                imageItem?.let { item ->
                    if (item.height > 0 && item.width > 0) {
                        imageList.add(item)
                    }
                }
            }
        }

        return imageList
    }

    /**
     * The folder part of a path, up to and with its last slash; "" when the path has no slash.
     */
    fun extractFolder(path: String): String {
        return try {
            // For "DCIM/Camera/a.jpg", lastIndexOf gives 11 and the result is "DCIM/Camera/"; with
            // no slash the index is -1 and substring(0, 0) returns the empty string.
            path.substring(0, path.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            ""
        }
    }
}
