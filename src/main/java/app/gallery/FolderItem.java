/*
 * Groups images under one folder, holding a display title, a location string and the folder's
 * ImageItem list, and extends ListItem so folders can share a list with images. equals and
 * hashCode take in the whole files list. Two folders are therefore equal only when their lists
 * hold equal ImageItems in the same order, and hashing walks every item.
 */
package app.gallery;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FolderItem extends ListItem {
    public final String title;
    public final String location;
    /**
     * The list reference is stored as given, so later changes made through that list alter this
     * folder's equals and hashCode.
     */
    public final List<ImageItem> files;

    public FolderItem(String title, String location, List<ImageItem> files) {
        // All three arguments are rejected when null and the fields are final, so the null
        // branches in hashCode are never taken for a constructed folder.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(files, "files");
        this.title = title;
        this.location = location;
        this.files = files;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label reads FolderItemModel, and every ImageItem in files is printed in full.
        builder.append("FolderItemModel(title=");
        builder.append(this.title);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", files=");
        builder.append(this.files);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        int locationHash;
        if (this.location != null) {
            locationHash = this.location.hashCode();
        } else {
            locationHash = 0;
        }

        int filesHash = 0;
        if (this.files != null) {
            filesHash = this.files.hashCode();
        }

        return (result + locationHash) * 31 + filesHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            boolean equal;
            if (other instanceof FolderItem) {
                FolderItem folder = (FolderItem) other;
                if (Intrinsics.areEqual(this.title, folder.title) && Intrinsics.areEqual(this.location, folder.location) && Intrinsics.areEqual(this.files, folder.files)) {
                    equal = true;
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }

            return equal;
        } else {
            return true;
        }
    }
}
