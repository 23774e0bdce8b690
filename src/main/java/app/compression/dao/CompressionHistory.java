/*
 * Holds one queued compression job: the source file's name, URI and path, the target height, width
 * and quality, the original size and resolution, the output format, the current status, the option
 * flags and a placement time. The constructor rejects null for the URI, path, resolution, format
 * and status, and stores every argument unchanged. setStatus is the checked way to move a job to
 * another state. equals and hashCode compare every field except id, so two rows with the same
 * settings but different ids are equal.
 */
package app.compression.dao;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;

import kotlin.jvm.internal.Intrinsics;

public final class CompressionHistory {
    /**
     * Not set by the constructor, so it starts at 0, and it is left out of toString, equals and
     * hashCode.
     */
    public int id;
    public String fileName;
    public String fileUri;
    public String filePath;
    public int outputHeight;
    public int outputWidth;
    public int outputQuality;
    public long originalSize;
    public String originalResolution;
    public int fixedSize;
    public final FileFormat outputFormat;
    public CompressionState status;
    public boolean keepExifData;
    public boolean deleteOriginal;
    public long skipSizeLessThan;
    public final long placingTime;

    /**
     * fileName is not passed to checkNotNullParameter and may be null. The resolution argument is stored as
     * originalResolution.
     */
    public CompressionHistory(String fileName, String fileUri, String filePath, int outputHeight, int outputWidth, int outputQuality,
                       long originalSize, String resolution, int fixedSize, FileFormat format, CompressionState status,  boolean keepExifData,
                       boolean deleteOriginal, long skipSizeLessThan, long placingTime) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The error message for this check names originalResolution, the field the value lands in,
        // not the parameter.
        Intrinsics.checkNotNullParameter(resolution, "originalResolution");
        Intrinsics.checkNotNullParameter(format, "outputFormat");
        Intrinsics.checkNotNullParameter(status, "status");

        this.fileName = fileName;
        this.fileUri = fileUri;
        this.filePath = filePath;
        this.outputHeight = outputHeight;
        this.outputWidth = outputWidth;
        this.outputQuality = outputQuality;
        this.originalSize = originalSize;
        this.originalResolution = resolution;
        this.fixedSize = fixedSize;
        this.outputFormat = format;
        this.status = status;
        this.keepExifData = keepExifData;
        this.deleteOriginal = deleteOriginal;
        this.skipSizeLessThan = skipSizeLessThan;
        this.placingTime = placingTime;

    }

    /**
     * Runs the same null check as the constructor, but status is also public, so a direct field
     * write skips this check.
     */
    public final void setStatus(CompressionState status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    /**
     * Prints the label CompressionModel and leaves out id.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CompressionModel(fileName=");
        builder.append(this.fileName);
        builder.append(", fileUri=");
        builder.append(this.fileUri);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", outputHeight=");
        builder.append(this.outputHeight);
        builder.append(", outputWidth=");
        builder.append(this.outputWidth);
        builder.append(", outputQuality=");
        builder.append(this.outputQuality);
        builder.append(", originalSize=");
        builder.append(this.originalSize);
        builder.append(", originalResolution=");
        builder.append(this.originalResolution);
        builder.append(", fixedSize=");
        builder.append(this.fixedSize);
        builder.append(", outputFormat=");
        builder.append(this.outputFormat);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", keepExifData=");
        builder.append(this.keepExifData);
        builder.append(", deleteOriginal=");
        builder.append(this.deleteOriginal);
        builder.append(", skipSizeLessThan=");
        builder.append(this.skipSizeLessThan);
        builder.append(", placingTime=");
        builder.append(this.placingTime);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Folds the fields in declaration order with multiplier 31, where a null reference adds 0 and
     * a boolean adds 1 or 0. For example, a null fileName leaves the result at 0 before fileUri is
     * added. Mutable fields such as status are hashed, so changing one while the object is in a
     * HashSet or is a HashMap key strands it. Int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int result = (this.fileName != null ? this.fileName.hashCode() : 0) * 31;
        result = (result + (this.fileUri != null ? this.fileUri.hashCode() : 0)) * 31;
        result = (((((result + (this.filePath != null ? this.filePath.hashCode() : 0)) * 31 + this.outputHeight) * 31
                + this.outputWidth) * 31 + this.outputQuality) * 31 + Long.hashCode(this.originalSize)) * 31;
        result = ((result + (this.originalResolution != null ? this.originalResolution.hashCode() : 0)) * 31
                + this.fixedSize) * 31;
        result = (result + (this.outputFormat != null ? this.outputFormat.hashCode() : 0)) * 31;
        result = (result + (this.status != null ? this.status.hashCode() : 0)) * 31;
        result = (result + (this.keepExifData ? 1 : 0)) * 31;
        // Long.hashCode xors the high and low 32 bits, so a placingTime of 1 and a placingTime of
        // 2^32 both contribute 1.
        return ((result + (this.deleteOriginal ? 1 : 0)) * 31 + Long.hashCode(this.skipSizeLessThan)) * 31
                + Long.hashCode(this.placingTime);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type fails instanceof and returns
        // false.
        if (this != other) {
            boolean equal;
            if (other instanceof CompressionHistory) {
                CompressionHistory model = (CompressionHistory) other;
                // Intrinsics.areEqual is null-safe equality, so two null fileNames match. Every
                // field except id is compared, in line with hashCode.
                if (Intrinsics.areEqual(this.fileName, model.fileName) && Intrinsics.areEqual(this.fileUri, model.fileUri) && Intrinsics.areEqual(this.filePath, model.filePath) && this.outputHeight == model.outputHeight && this.outputWidth == model.outputWidth && this.outputQuality == model.outputQuality && this.originalSize == model.originalSize && Intrinsics.areEqual(this.originalResolution, model.originalResolution) && this.fixedSize == model.fixedSize && Intrinsics.areEqual(this.outputFormat, model.outputFormat) && Intrinsics.areEqual(this.status, model.status) && this.keepExifData == model.keepExifData && this.deleteOriginal == model.deleteOriginal && this.skipSizeLessThan == model.skipSizeLessThan && this.placingTime == model.placingTime) {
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
