/*
 * Describes one folder of media: title, Uri, total size, path, a thumbnail string and a file
 * count. As in the other media models, the constructor passes the shared values to MediaModel and
 * keeps its own copies in same-named fields. The overridden getters read those copies, so both
 * field sets must hold the same values. equals and hashCode compare these six fields by value and
 * leave out the inherited selected flag.
 */
package app.media.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class FolderModel extends MediaModel {

    @SerializedName("folderTitle")
    public final String title;
    @SerializedName("folderUri")
    public final Uri uri;
    @SerializedName("folderSize")
    public final long size;
    @SerializedName("folderPath")
    public final String path;
    @SerializedName("folderThumb")
    public final String thumbnail;
    @SerializedName("folderFileCount")
    public final int fileCount;

    /**
     * The thumbnail is taken in as the thumb parameter and is marked non-null; path carries no
     * such mark.
     */
    public FolderModel(@NonNull String title,
                       @NonNull Uri uri,
                       long size,
                       String path,
                       @NonNull String thumb,
                       int fileCount) {
        // Every new folder starts unselected; the selected flag is the only state that can change
        // after construction.
        super(title, uri, size, path, false);
        this.title = title;
        this.uri = uri;
        this.size = size;
        this.path = path;
        this.thumbnail = thumb;
        this.fileCount = fileCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderModel)) {
            return false;
        }
        FolderModel other = (FolderModel) o;
        // The thumbnail and path strings compare by content with Objects.equals, so two nulls
        // count as equal. fileCount and size must match exactly.
        return Objects.equals(title, other.title)
                && Objects.equals(uri, other.uri)
                && size == other.size
                && Objects.equals(path, other.path)
                && Objects.equals(thumbnail, other.thumbnail)
                && fileCount == other.fileCount;
    }

    @Override
    public int hashCode() {
        // Uses multiplier 31, and fileCount is added as a raw int. With null title, uri, path and
        // thumbnail, size 2 and fileCount 3, the steps give 0, 0, 2, 62, 1922, 59585.
        int result = title != null ? title.hashCode() : 0;
        result = result * 31 + (uri != null ? uri.hashCode() : 0);
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = result * 31 + fileCount;
        return result;
    }

    @Override
    public String toString() {
        return "FolderModel(title=" + title + ", uri=" + uri + ", size=" + size
                + ", path=" + path + ", thumb=" + thumbnail + ", fileCount=" + fileCount + ")";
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

    public String getThumbnail() {
        return thumbnail;
    }

    public int getFileCount() {
        return fileCount;
    }

}
