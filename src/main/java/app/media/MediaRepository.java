/*
 * Loads device images from MediaStore rows into ImageItem lists. getAllPhotosByFolder runs the
 * folder query on the IO dispatcher and suspends the caller until it returns. readImages turns
 * cursor rows into items and keeps only complete rows with positive dimensions.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.gallery.ImageItem;

import com.draranor.image_compressor.repository.GetAllPhotosByFolderKt;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MediaRepository {

    public final Context context;

    /**
     * Follows the Kotlin suspend shape, returning either the result or a suspension marker while
     * the continuation resumes the caller. The lambda passes this repository, the folder name and
     * the inner continuation to the query.
     */
    public final Object getAllPhotosByFolder(String folderName, Continuation<? super ArrayList<ImageItem>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, inner) -> GetAllPhotosByFolderKt.getAllPhotosByFolder(this, folderName, inner), continuation);
    }

    public final ArrayList<ImageItem> readImages(Cursor cursor) {
        ArrayList<ImageItem> imageList = new ArrayList();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns are read by position: 0 id, 1 name, 2 width, 3 height, 4 size, 5 path.
                // The cursor's projection must list them in that order.
                int id = cursor.getInt(0);
                String displayName = cursor.getString(1);
                String width = cursor.getString(2);
                String height = cursor.getString(3);
                String size = cursor.getString(4);
                ImageItem imageFile = null;
                String path = null;
                try {
                    path = cursor.getString(5);
                } catch (Exception e) {
                    // the path stays null when it cannot be read
                }
                // A row with a null name, width, height or size is skipped. Width and height must
                // parse as int and size as long, or NumberFormatException leaves readImages.
                if (displayName != null && width != null && height != null && size != null) {
                    // The item URI is the external images URI with the id appended, so id 42 gives
                    // a URI ending in /42.
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    imageFile = new ImageItem(
                            id, displayName,
                            contentUri.toString(),
                            Integer.parseInt(width),
                            Integer.parseInt(height),
                            Long.parseLong(size),
                            false,
                            path
                    );
                }

                // A row whose width or height is 0 or below is left out even when every field was
                // present.
                if (imageFile != null && imageFile.height > 0 && imageFile.width > 0) {
                    imageList.add(imageFile);
                }
            }
        }
        // A null cursor yields an empty list, not null.
        return imageList;
    }

    public MediaRepository(Context context) {
        this.context = context;
    }
}
