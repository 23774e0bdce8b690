/*
 * Records the outcome of one compression: the job id, the result and original paths, the output
 * dimensions, the original and compressed sizes, the final state and the output format. Equality
 * covers every field except key, so key can be changed without affecting equals or hashCode. The
 * class backs the finished-result rows compared by SuccessInfoDiffCallback.
 */
package app.compression.dao;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;

import kotlin.jvm.internal.Intrinsics;

public final class FinishedCompressionInfo {
    public final int compressionId;
    public final String filePath;
    public final String originalFilePath;
    public int height;
    public int width;
    public final long originalSize;
    public String originalResolution;
    /**
     * Boxed, so equals compares it by value through Intrinsics.areEqual, and hashCode adds 0 when
     * it is null.
     */
    public final Long compressedSize;
    public final CompressionState compressionState;
    public final FileFormat outputFormat;
    /**
     * Public and mutable, and no method in this class reads it.
     */
    public int key;

    /**
     * Only state and format go through checkNotNullParameter. The paths, resolution and compressedSize may
     * be null. key is not set here and starts at 0.
     */
    public FinishedCompressionInfo(int id, String resultPath, String originalPath, int height, int width,
                                   long originalSize, String resolution, Long compressedSize,
                            CompressionState state, FileFormat format) {
        // The error messages name the fields, not the parameters state and format.
        Intrinsics.checkNotNullParameter(state, "compressionState");
        Intrinsics.checkNotNullParameter(format, "outputFormat");

        this.compressionId = id;
        // resultPath is stored as filePath, and originalPath is stored as originalFilePath.
        this.filePath = resultPath;
        this.originalFilePath = originalPath;
        this.height = height;
        this.width = width;
        this.originalSize = originalSize;
        this.originalResolution = resolution;
        this.compressedSize = compressedSize;
        this.compressionState = state;
        this.outputFormat = format;
    }

    /**
     * The printed label is SuccessInfoModel, and key is not printed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SuccessInfoModel(compressionId=");
        builder.append(this.compressionId);
        builder.append(", filePath=");
        builder.append(this.filePath);
        builder.append(", originalFilePath=");
        builder.append(this.originalFilePath);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", width=");
        builder.append(this.width);
        builder.append(", originalSize=");
        builder.append(this.originalSize);
        builder.append(", originalResolution=");
        builder.append(this.originalResolution);
        builder.append(", compressedSize=");
        builder.append(this.compressedSize);
        builder.append(", compressionState=");
        builder.append(this.compressionState);
        builder.append(", outputFormat=");
        builder.append(this.outputFormat);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Every field except key is hashed with multiplier 31, and a null reference adds 0.
     * For example, compressionId 2 starts the result at 62. height, width and originalResolution
     * are mutable and hashed, so changing them while the object sits in a hashed collection
     * strands it.
     */
    @Override
    public int hashCode() {
        // Continuing the example above, a null filePath takes the next step to (62 + 0) * 31 =
        // 1922.
        int result = this.compressionId * 31;
        result = (result + (this.filePath != null ? this.filePath.hashCode() : 0)) * 31;
        result = ((((result + (this.originalFilePath != null ? this.originalFilePath.hashCode() : 0)) * 31
                + this.height) * 31 + this.width) * 31 + Long.hashCode(this.originalSize)) * 31;
        result = (result + (this.originalResolution != null ? this.originalResolution.hashCode() : 0)) * 31;
        // Long.hashCode of the boxed value, so a compressedSize of 5 adds 5, the same as an
        // unboxed long would.
        result = (result + (this.compressedSize != null ? this.compressedSize.hashCode() : 0)) * 31;
        result = (result + (this.compressionState != null ? this.compressionState.hashCode() : 0)) * 31;
        return result + (this.outputFormat != null ? this.outputFormat.hashCode() : 0);
    }

    /**
     * Compares the same fields as hashCode. Two results that differ only in key are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type fails instanceof and returns
        // false.
        if (this != other) {
            boolean equal;
            if (other instanceof FinishedCompressionInfo) {
                FinishedCompressionInfo info = (FinishedCompressionInfo) other;
                if (this.compressionId == info.compressionId && Intrinsics.areEqual(this.filePath, info.filePath) && Intrinsics.areEqual(this.originalFilePath, info.originalFilePath) && this.height == info.height && this.width == info.width && this.originalSize == info.originalSize && Intrinsics.areEqual(this.originalResolution, info.originalResolution) && Intrinsics.areEqual(this.compressedSize, info.compressedSize) && Intrinsics.areEqual(this.compressionState, info.compressionState) && Intrinsics.areEqual(this.outputFormat, info.outputFormat)) {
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
