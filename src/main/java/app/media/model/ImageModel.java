/*
 * Describes one image: title, content Uri, size, path, and a width and height kept as strings. The
 * constructor fills both the MediaModel fields and this class's same-named fields with identical
 * values. The overridden getters read the subclass copies. Equality and hashing follow all six
 * image fields and skip the inherited selected flag, so selection state never affects whether two
 * images match.
 */
package app.media.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class ImageModel extends MediaModel {


    @SerializedName("imageTitle")
    public final String title;
    @SerializedName("imageUri")
    public final Uri uri;
    @SerializedName("imageSize")
    public final long size;
    @SerializedName("imagePath")
    public final String path;
    /**
     * Width and height are stored as text rather than numbers, so equality is by exact string
     * content: "100" and "0100" count as different.
     */
    @SerializedName("imageWidth")
    public final String width;
    @SerializedName("imageHeight")
    public final String height;

    public ImageModel(@NonNull String title,
                      @NonNull Uri uri,
                      long size,
                      String path,
                      String width,
                      String height) {
        // Passes false, so each image starts unselected.
        super(title, uri, size, path, false);
        this.title = title;
        this.uri = uri;
        this.size = size;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageModel)) {
            return false;
        }
        ImageModel other = (ImageModel) o;
        // The instanceof check rejects plain MediaModel and other subclasses. An ImageModel
        // therefore never equals an audio, video or folder item, even when they share title, Uri
        // and path.
        return Objects.equals(title, other.title)
                && Objects.equals(uri, other.uri)
                && size == other.size
                && Objects.equals(path, other.path)
                && Objects.equals(width, other.width)
                && Objects.equals(height, other.height);
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31 and uses 0 for each null reference. With every
        // reference null and size 1, the steps give 0, 0, 1, 31, 961, 29791.
        int result = title != null ? title.hashCode() : 0;
        result = result * 31 + (uri != null ? uri.hashCode() : 0);
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (width != null ? width.hashCode() : 0);
        result = result * 31 + (height != null ? height.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageModel(title=" + title + ", uri=" + uri + ", size=" + size
                + ", path=" + path + ", width=" + width + ", height=" + height + ")";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public String getPath() {
        return path;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
