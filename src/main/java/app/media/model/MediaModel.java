/*
 * Holds what every picker item shares: title, Uri, size and path, fixed at construction. A
 * selected flag stays writable so selection can change on the same object. Object's identity-based
 * equals and hashCode are kept here, unlike in the subclasses, which compare by value.
 */
package app.media.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class MediaModel {

    @SerializedName("title")
    public final String title;
    @SerializedName("uri")
    public final Uri uri;
    @SerializedName("size")
    public final long size;
    @SerializedName("path")
    public final String path;

    /**
     * This is the only non-final field, and none of the subclasses' equals or hashCode read it.
     */
    @SerializedName("selected")
    public boolean selected;

    public MediaModel(String title,
                      Uri uri,
                      long size,
                      String path,
                      boolean selected) {
        this.title = title;
        this.uri = uri;
        this.size = size;
        this.path = path;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }
}
