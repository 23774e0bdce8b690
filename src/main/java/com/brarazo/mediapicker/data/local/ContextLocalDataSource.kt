/*
 * Runs MediaStore queries through the context's ContentResolver and turns each row into an image,
 * video or audio model. contentUri, projection and sortOrder build the query from a MediaQuery.
 * query walks the cursor through read and applies the folder filter, and result wraps each list so
 * that an exception becomes a failure value. getFolders reuses query without a folder and groups
 * the rows by parent directory.
 */
package com.brarazo.mediapicker.data.local

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.media.model.AudioModel
import app.media.model.FolderModel
import app.media.model.ImageModel
import app.media.model.MediaModel
import app.media.model.MediaQuery
import app.media.model.VideoModel
import app.media.repository.MediaRepository
import app.media.result.Result
import com.brarazo.mediapicker.domain.constants.MediaType
import com.brarazo.mediapicker.domain.constants.SortMode
import com.brarazo.mediapicker.domain.constants.SortOrder
import java.io.File

/**
 * Reads images, videos and audio from the device's MediaStore. A query's folderName keeps only the
 * files directly in that folder; lists come back as Result.Success, or Result.Failure on error.
 */
class ContextLocalDataSource(private val context: Context) : MediaRepository {

    /**
     * Any type other than VIDEO or AUDIO, including null, reads the images collection.
     */
    private fun contentUri(type: MediaType?): Uri = when (type) {
        MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        MediaType.AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    private fun projection(type: MediaType?): Array<String> = when (type) {
        // COMMON comes first so that read() finds columns 0 to 3 for every type; the extra columns
        // start at index 4 in the order read() expects.
        MediaType.VIDEO -> COMMON + arrayOf(MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.Media.DURATION)
        MediaType.AUDIO -> COMMON + arrayOf(MediaStore.Audio.Media.DURATION)
        else -> COMMON + arrayOf(MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT)
    }

    private fun sortOrder(query: MediaQuery): String {
        val column = when (query.sortMode) {
            SortMode.BY_TITLE -> MediaStore.MediaColumns.DISPLAY_NAME
            SortMode.BY_SIZE -> MediaStore.MediaColumns.SIZE
            else -> MediaStore.MediaColumns.DATE_MODIFIED
        }
        // For example, BY_SIZE with DESC sorts by the SIZE column, largest first. Any order other
        // than ASC, including null, sorts descending, and any other mode sorts by DATE_MODIFIED.
        return column + if (query.sortOrder == SortOrder.ASC) " ASC" else " DESC"
    }

    private fun read(cursor: Cursor, type: MediaType?, collection: Uri): MediaModel {
        // Builds the item uri from the collection and the row id. A null display name becomes an
        // empty title, while path may stay null.
        val uri = ContentUris.withAppendedId(collection, cursor.getLong(0))
        val title = cursor.getString(1) ?: ""
        val size = cursor.getLong(2)
        val path = cursor.getString(3)
        return when (type) {
            MediaType.VIDEO -> VideoModel(title, uri, size, path, cursor.getString(4), cursor.getString(5), cursor.getLong(6))
            MediaType.AUDIO -> AudioModel(title, uri, size, path, cursor.getLong(4))
            else -> ImageModel(title, uri, size, path, cursor.getString(4), cursor.getString(5))
        }
    }

    private fun query(query: MediaQuery, selection: String? = null, args: Array<String>? = null): List<MediaModel> {
        val collection = contentUri(query.mediaType)
        val list = ArrayList<MediaModel>()
        // A null cursor gives an empty list, and use closes the cursor even if read throws.
        context.contentResolver.query(collection, projection(query.mediaType), selection, args, sortOrder(query))?.use {
            while (it.moveToNext()) {
                val model = read(it, query.mediaType, collection)
                // The folder match is exact on the parent path: with folderName /a/b, /a/b/x.jpg
                // is kept but /a/b/c/y.jpg is not. A row without a path has no parent, so it is
                // dropped whenever a folder is given.
                if (query.folderName == null || File(model.path ?: "").parent == query.folderName) list.add(model)
            }
        }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> result(block: () -> List<T>): Result<List<T>> = try {
        Result.Success(block())
    } catch (e: Exception) {
        Result.Failure(e, e.message) as Result<List<T>>
    }

    private fun byUri(uri: Uri, type: MediaType): MediaModel? =
        context.contentResolver.query(uri, projection(type), null, null, null)?.use {
            // Reads only the first row and rebuilds its uri from the type's collection and the row
            // id, not from the argument. No cursor or no row gives null.
            if (it.moveToFirst()) read(it, type, contentUri(type)) else null
        }

    /**
     * Each typed getter keeps only its own model type, so a query whose mediaType is VIDEO returns
     * an empty list here.
     */
    override fun getImages(mediaQuery: MediaQuery): Result<List<ImageModel>> =
        result { query(mediaQuery).filterIsInstance<ImageModel>() }

    override fun getImage(uri: Uri): ImageModel? = byUri(uri, MediaType.IMAGE) as ImageModel?

    override fun getVideos(mediaQuery: MediaQuery): Result<List<VideoModel>> =
        result { query(mediaQuery).filterIsInstance<VideoModel>() }

    override fun getVideo(uri: Uri): VideoModel? = byUri(uri, MediaType.VIDEO) as VideoModel?

    override fun getAlbums(mediaQuery: MediaQuery): Result<List<AudioModel>> =
        result { query(mediaQuery).filterIsInstance<AudioModel>() }

    override fun getAlbum(uri: Uri): AudioModel? = byUri(uri, MediaType.AUDIO) as AudioModel?

    /** One folder for each directory holding media, with its first file as thumbnail. */
    override fun getFolders(mediaQuery: MediaQuery): Result<List<FolderModel>> = result {
        // groupBy keeps the order in which folders first appear in the sorted rows, so files[0] is
        // the folder's first file under the query's sort. Size is the sum of the files' sizes, and
        // paths without a parent share one group keyed by an empty string.
        query(MediaQuery(mediaQuery.mediaType, null, mediaQuery.sortMode, mediaQuery.sortOrder))
            .filter { it.path != null }
            .groupBy { File(it.path).parent ?: "" }
            .map { (folder, files) ->
                FolderModel(File(folder).name, Uri.fromFile(File(folder)), files.sumOf { it.size }, folder, files[0].uri.toString(), files.size)
            }
    }

    private companion object {
        val COMMON = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATA
        )
    }
}
