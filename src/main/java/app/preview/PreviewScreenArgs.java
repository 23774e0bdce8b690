/*
 * Navigation arguments describing an original image and its compressed version: two image paths,
 * two sizes and two resolution strings. fromBundle delegates to the nested parser. The parser
 * requires all six keys, rejects null resolution strings and accepts null image paths, then builds
 * the instance through the constructor. equals, hashCode and toString cover all six fields in
 * declaration order, in the style of a Kotlin data class.
 */
package app.preview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewScreenArgs implements NavArgs {

    public final String originalImage;
    public final String compressedImage;
    /**
     * Both sizes are read with Bundle.getLong and are not range-checked, so any long value,
     * including a negative one, is accepted.
     */
    public final long originalSize;
    public final long compresedSize;
    public final String originalResolution;
    public final String compresedResolution;

    /**
     * Only the resolution strings go through Intrinsics.checkNotNullParameter; the image paths are stored as given, and
     * fromBundle can pass null for them.
     */
    public PreviewScreenArgs(String originalImage, String compressedImage,
                             long originalSize, long compresedSize,
                             String originalResolution, String compresedResolution) {

        Intrinsics.checkNotNullParameter(originalResolution, "originalResolution");
        Intrinsics.checkNotNullParameter(compresedResolution, "compresedResolution");
        this.originalImage = originalImage;
        this.compressedImage = compressedImage;
        this.originalSize = originalSize;
        this.compresedSize = compresedSize;
        this.originalResolution = originalResolution;
        this.compresedResolution = compresedResolution;
    }

    public static final PreviewScreenArgs fromBundle(Bundle bundle) {
        // A thin static entry point; all key and null checks live in
        // PreviewScreenArgsParser.parseArgs.
        return PreviewScreenArgsParser.parseArgs(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreviewScreenArgs) {
                PreviewScreenArgs otherArgs = (PreviewScreenArgs)other;
                // Paths and resolutions use null-aware comparison, while the two sizes compare as
                // primitives; all six must match for equality.
                if (Intrinsics.areEqual(this.originalImage, otherArgs.originalImage) && Intrinsics.areEqual(this.compressedImage, otherArgs.compressedImage) && this.originalSize == otherArgs.originalSize && this.compresedSize == otherArgs.compresedSize && Intrinsics.areEqual(this.originalResolution, otherArgs.originalResolution) && Intrinsics.areEqual(this.compresedResolution, otherArgs.compresedResolution)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String text = this.originalImage;
        // The result works out to h1*31^5 + h2*31^4 + h3*31^3 + h4*31^2 + h5*31 + h6 in wrapping
        // int arithmetic, with 0 for a null string. For example, if only the first field hashes to
        // 1 and the others to 0, the result is 31^5 = 28629151.
        int result = (text != null ? text.hashCode() : 0) * 31;
        String other = this.compressedImage;
        int part = other != null ? other.hashCode() : 0;
        result = (result + part) * 31;
        // Boxing to Long uses Long.hashCode, which XORs the high and low 32 bits. For example, 5
        // hashes to 5, and 2^32 hashes to 1.
        Long size = this.originalSize;
        part = size.hashCode();
        result = (result + part) * 31;
        size = this.compresedSize;
        part = size.hashCode();
        result = (result + part) * 31;
        other = this.originalResolution;
        part = other != null ? other.hashCode() : 0;
        result = (result + part) * 31;
        other = this.compresedResolution;
        part = other != null ? other.hashCode() : 0;
        return result + part;
    }

    @Override
    public String toString() {
        return "PreviewScreenArgs(originalImage=" + this.originalImage + ", compressedImage=" + this.compressedImage + ", originalSize=" + this.originalSize + ", compresedSize=" + this.compresedSize + ", originalResolution=" + this.originalResolution + ", compresedResolution=" + this.compresedResolution + ")";
    }

    /**
     * Static helper that turns a bundle into arguments, checking keys in field order and throwing
     * at the first problem it meets.
     */
    public static final class PreviewScreenArgsParser {
        public static final PreviewScreenArgs parseArgs(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(PreviewScreenArgs.class.getClassLoader());
            String originalImage;
            String compressedImage;
            String originalResolution;
            String compresedResolution;
            if (bundle.containsKey("originalImage")) {
                // getString can return null for a present key; both image paths are accepted as
                // null and passed on unchecked.
                originalImage = bundle.getString("originalImage");
            } else {
                throw new IllegalArgumentException("Required argument \"originalImage\" is missing and does not have an android:defaultValue");
            }

            if (bundle.containsKey("compressedImage")) {
                compressedImage = bundle.getString("compressedImage");
            } else {
                throw new IllegalArgumentException("Required argument \"compressedImage\" is missing and does not have an android:defaultValue");
            }

            long originalSize;
            if (bundle.containsKey("originalSize")) {
                // A present key whose value is not a long makes getLong return 0 rather than fail.
                originalSize = bundle.getLong("originalSize");
            } else {
                throw new IllegalArgumentException("Required argument \"originalSize\" is missing and does not have an android:defaultValue");
            }

            long compresedSize;
            if (bundle.containsKey("compresedSize")) {
                compresedSize = bundle.getLong("compresedSize");
            } else {
                throw new IllegalArgumentException("Required argument \"compresedSize\" is missing and does not have an android:defaultValue");
            }

            if (bundle.containsKey("originalResolution")) {
                originalResolution = bundle.getString("originalResolution");
                // Unlike the image paths, a null resolution is rejected here with
                // IllegalArgumentException, before the constructor's own null check could raise a
                // NullPointerException.
                if (originalResolution == null) {
                    throw new IllegalArgumentException("Argument \"originalResolution\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"originalResolution\" is missing and does not have an android:defaultValue");
            }

            if (bundle.containsKey("compresedResolution")) {
                compresedResolution = bundle.getString("compresedResolution");
                if (compresedResolution == null) {
                    throw new IllegalArgumentException("Argument \"compresedResolution\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"compresedResolution\" is missing and does not have an android:defaultValue");
            }

            // Arguments are passed in constructor order, with the two sizes between the paths and
            // the resolutions.
            return new PreviewScreenArgs(originalImage, compressedImage,
                    originalSize, compresedSize, originalResolution, compresedResolution);
        }
    }
}
