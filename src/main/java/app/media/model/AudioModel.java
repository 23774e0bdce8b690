/*
 * Describes one audio item as a value: title, content Uri, size, path and duration. The
 * constructor hands the shared values up to MediaModel and also stores them in its own same-named
 * fields. The overridden getters return the subclass fields, while code reading MediaModel fields
 * directly gets the superclass ones. Both sets hold the same values, and Gson writes both, under
 * the plain keys and the audio-prefixed keys.
 */
package app.media.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class AudioModel extends MediaModel {

    @SerializedName("audioTitle")
    public final String title;
    @SerializedName("audioUri")
    public final Uri uri;
    @SerializedName("audioSize")
    public final long size;
    @SerializedName("audioPath")
    public final String path;
    @SerializedName("audioDuration")
    public final long duration;

    public AudioModel(@NonNull String title,
                      @NonNull Uri uri,
                      long size,
                      String path,
                      long duration) {
        // The inherited selected flag always starts false here.
        super(title, uri, size, path, false);
        this.title = title;
        this.uri = uri;
        this.size = size;
        this.path = path;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality covers only the five audio fields and ignores selected, so a selected and an
        // unselected copy compare equal.
        if (!(o instanceof AudioModel)) {
            return false;
        }
        AudioModel other = (AudioModel) o;
        return Objects.equals(title, other.title)
                && Objects.equals(uri, other.uri)
                && size == other.size
                && Objects.equals(path, other.path)
                && duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Folds each field in with multiplier 31. For a null title, uri and path, with size 5 and
        // duration 0, the steps give 0, 0, 5, 155, 4805.
        int result = title != null ? title.hashCode() : 0;
        result = result * 31 + (uri != null ? uri.hashCode() : 0);
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + Long.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        return "AudioModel(title=" + title + ", uri=" + uri + ", size=" + size
                + ", path=" + path + ", duration=" + duration + ")";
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

    public long getDuration() {
        return duration;
    }
}
