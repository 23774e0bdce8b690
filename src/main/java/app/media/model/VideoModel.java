/*
 * Describes one video: title, Uri, size, path, width and height as strings, and duration. The
 * constructor gives MediaModel the shared values and keeps its own copies, which the overridden
 * getters return. Unlike the other media models, width, height and duration stay writable after
 * construction. equals and hashCode use all seven video fields and ignore selected.
 */
package app.media.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class VideoModel extends MediaModel {

    @SerializedName("videoTitle")
    public final String title;
    @SerializedName("videoUri")
    public final Uri uri;
    @SerializedName("videoSize")
    public final long size;
    @SerializedName("videoPath")
    public final String path;

    /**
     * These three are not final, and equals and hashCode read them. Changing one after the object
     * is stored in a HashSet or used as a HashMap key leaves it filed under its old hash, so
     * lookups miss it.
     */
    @SerializedName("videoWidth")
    public String width;
    @SerializedName("videoHeight")
    public String height;
    @SerializedName("videoDuration")
    public long duration;

    public VideoModel(@NonNull String title,
                      @NonNull Uri uri,
                      long size,
                      String path,
                      String width,
                      String height,
                      long duration) {
        // Each video starts unselected.
        super(title, uri, size, path, false);
        this.title = title;
        this.uri = uri;
        this.size = size;
        this.path = path;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoModel)) {
            return false;
        }
        VideoModel other = (VideoModel) o;
        // Width and height compare as strings, while size and duration must match exactly.
        return Objects.equals(title, other.title)
                && Objects.equals(uri, other.uri)
                && size == other.size
                && Objects.equals(path, other.path)
                && Objects.equals(width, other.width)
                && Objects.equals(height, other.height)
                && duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Multiplier 31, with 0 for each null reference. With all references null, size 1 and
        // duration 0, the steps give 0, 0, 1, 31, 961, 29791, 923521.
        int result = title != null ? title.hashCode() : 0;
        result = result * 31 + (uri != null ? uri.hashCode() : 0);
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (width != null ? width.hashCode() : 0);
        result = result * 31 + (height != null ? height.hashCode() : 0);
        result = result * 31 + Long.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        return "VideoModel(title=" + title + ", uri=" + uri + ", size=" + size
                + ", path=" + path + ", width=" + width + ", height=" + height
                + ", duration=" + duration + ")";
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

    public long getDuration() {
        return duration;
    }
}
