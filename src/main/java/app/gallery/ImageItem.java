/*
 * Describes one image from the device: its id, name, URI, dimensions, byte size, selection flag
 * and path. It moves between Android components as a Parcelable. The fields are final, so a change
 * such as toggling selection is made by building a new item with copy and a bit mask.
 * writeToParcel and ImageFileCreator write and read the same eight fields in the same order, and
 * the two must stay aligned.
 */
package app.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem extends ListItem implements Parcelable {
    /**
     * Android finds the Parcelable creator through this exact public static field name.
     */
    public static final Parcelable.Creator<ImageItem> CREATOR = new ImageFileCreator();
    public final int id;
    public final String fileName;
    public final String fileUri;
    public final int width;
    public final int height;
    public final long fileSize;
    public final boolean selected;
    public final String filePath;
    /**
     * pkey is left out of equals, hashCode, toString and the parcel, so it reads back as null
     * after parcelling.
     */
    public Integer pkey;

    // Each set bit of mask takes that field from item; the others come from the arguments.
    public static ImageItem copy(ImageItem item, int id, String fileName, String fileUri, int width, int height,
                                 long fileSize, boolean selected, String filePath, int mask) {
        // For example, mask 0x41 keeps item.id and item.selected and takes the other fields from the
        // arguments.
        int newId = (mask & 1) != 0 ? item.id : id;
        String newFileName = (mask & 2) != 0 ? item.fileName : fileName;
        String newFileUri = (mask & 4) != 0 ? item.fileUri : fileUri;
        int newWidth = (mask & 8) != 0 ? item.width : width;
        int newHeight = (mask & 0x10) != 0 ? item.height : height;
        long newFileSize = (mask & 0x20) != 0 ? item.fileSize : fileSize;
        boolean newSelected = (mask & 0x40) != 0 ? item.selected : selected;
        String newFilePath = (mask & 0x80) != 0 ? item.filePath : filePath;
        // The copy's pkey is null whatever item.pkey was.
        return new ImageItem(newId, newFileName, newFileUri, newWidth, newHeight, newFileSize, newSelected, newFilePath);
    }

    /**
     * No null checks are made, so any String may be null; equals, hashCode and Parcel.writeString
     * all accept null.
     */
    public ImageItem(int id, String fileName, String fileUri, int width, int height, long fileSize, boolean selected, String filePath) {
        this.id = id;
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.width = width;
        this.height = height;
        this.fileSize = fileSize;
        this.selected = selected;
        this.filePath = filePath;
    }

    /**
     * The label reads ImageFile.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ImageFile(id=");
        builder.append(this.id);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", fileUri=");
        builder.append(this.fileUri);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Covers every field except pkey, matching equals.
     */
    @Override
    public int hashCode() {
        // For example, id 1 gives 31, and a null fileName then gives (31 + 0) * 31 = 961 before
        // fileUri is added.
        int result = this.id * 31;
        result = (result + (this.fileName != null ? this.fileName.hashCode() : 0)) * 31;
        result = ((((result + (this.fileUri != null ? this.fileUri.hashCode() : 0)) * 31 + this.width) * 31
                + this.height) * 31 + Long.hashCode(this.fileSize)) * 31;
        // selected takes part in equals too, so a HashSet holding the old copy will not report the
        // toggled copy as present.
        result = (result + (this.selected ? 1 : 0)) * 31;
        return result + (this.filePath != null ? this.filePath.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type fails instanceof and returns
        // false.
        if (this != other) {
            boolean equal;
            if (other instanceof ImageItem) {
                ImageItem item = (ImageItem) other;
                if (this.id == item.id && Intrinsics.areEqual(this.fileName, item.fileName) && Intrinsics.areEqual(this.fileUri, item.fileUri) && this.width == item.width && this.height == item.height && this.fileSize == item.fileSize && this.selected == item.selected && Intrinsics.areEqual(this.filePath, item.filePath)) {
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.fileName);
        parcel.writeString(this.fileUri);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.fileSize);
        // selected travels as the int 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.filePath);
    }

    public static final class ImageFileCreator implements Parcelable.Creator<ImageItem> {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments from left to right, so these reads follow the write order
            // exactly.
            return new ImageItem(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readLong(), in.readInt() != 0, in.readString());
        }

        @Override
        public ImageItem[] newArray(int size) {
            // Returns an array of nulls that the framework fills.
            return new ImageItem[size];
        }
    }
}
