/*
 * Describes a media request: an optional media type and folder name, plus a sort mode and sort
 * order. The shorter constructors chain into the full one and fill the sort values from
 * MediaPickerDefaults when the query is built. The no-argument form leaves both type and folder
 * null. All fields stay public and can be reassigned after construction.
 */
package app.media.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarazo.mediapicker.domain.constants.MediaType;
import com.brarazo.mediapicker.domain.constants.SortMode;
import com.brarazo.mediapicker.domain.constants.SortOrder;

import app.prefs.MediaPickerDefaults;

import com.google.gson.annotations.SerializedName;

public final class MediaQuery {

    @Nullable
    @SerializedName("mediaType")
    public MediaType mediaType;

    @Nullable
    @SerializedName("folderName")
    public String folderName;

    @NonNull
    @SerializedName("sortMode")
    public SortMode sortMode;

    @NonNull
    @SerializedName("sortOrder")
    public SortOrder sortOrder;

    public MediaQuery(@Nullable MediaType mediaType,
                      @Nullable String folderName,
                      @NonNull SortMode sortMode,
                      @NonNull SortOrder sortOrder) {
        this.mediaType = mediaType;
        this.folderName = folderName;
        this.sortMode = sortMode;
        this.sortOrder = sortOrder;
    }

    public MediaQuery(@Nullable MediaType mediaType,
                      @Nullable String folderName) {
        // Reads the default sort mode and order at this moment; the query keeps those values even
        // if the defaults change later.
        this(mediaType, folderName, MediaPickerDefaults.defaultSortMode, MediaPickerDefaults.defaultSortOrder);
    }

    public MediaQuery() {
        this(null, null);
    }

}
