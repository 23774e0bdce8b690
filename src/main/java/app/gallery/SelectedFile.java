/*
 * Holds one chosen image's URI, path, width, height and size as plain mutable fields, with
 * value-based equals and hashCode over all five. Every field is public and hashed, so changing one
 * after the object is placed in a hashed collection leaves it unreachable there.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFile {
    public String uri;
    public String filePath;
    public int width;
    public int height;
    /**
     * Stored as an int, unlike the long sizes in ImageItem, so it cannot hold a value above
     * Integer.MAX_VALUE.
     */
    public int size;

    /**
     * Only uri and filePath go through checkNotNullParameter. width, height and size take any int,
     * including negatives.
     */
    public SelectedFile(String uri, String filePath, int width, int height, int size) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.uri = uri;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label reads ImageInformation.
        builder.append("ImageInformation(uri=");
        builder.append(this.uri);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // uri and filePath are non-null after construction, but they are public and can be set to
        // null later, hence the null guards.
        int filePathHash = 0;
        int result = (this.uri != null ? this.uri.hashCode() : 0) * 31;
        if (this.filePath != null) {
            filePathHash = this.filePath.hashCode();
        }

        // For example, if uri and filePath were both null, width 2, height 3 and size 4 give ((0 *
        // 31 + 2) * 31 + 3) * 31 + 4 = 2019.
        return (((result + filePathHash) * 31 + this.width) * 31 + this.height) * 31 + this.size;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type fails instanceof and returns
        // false.
        if (this != other) {
            boolean equal;
            if (other instanceof SelectedFile) {
                SelectedFile file = (SelectedFile) other;
                if (Intrinsics.areEqual(this.uri, file.uri) && Intrinsics.areEqual(this.filePath, file.filePath) && this.width == file.width && this.height == file.height && this.size == file.size) {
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
