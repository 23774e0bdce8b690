/*
 * Navigation arguments carrying a single non-null image path, read from a bundle and compared by
 * that path alone.
 */
package app.preview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * <p>Navigation argument class for full screen preview fragment</p>
*/
public final class FullScreenPreviewArgs implements NavArgs {

    public final String imagePath;

    public FullScreenPreviewArgs(String imagePath) {
        // Null is rejected here, so every instance holds a path whichever way it is built.
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
    }

    public static final FullScreenPreviewArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(FullScreenPreviewArgs.class.getClassLoader());
        String imagePath;
        // A missing key and a key mapped to null both throw IllegalArgumentException, each with
        // its own message.
        if (bundle.containsKey("imagePath")) {
            imagePath = bundle.getString("imagePath");
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue");
        }
        return new FullScreenPreviewArgs(imagePath);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FullScreenPreviewArgs) {
                FullScreenPreviewArgs otherArgs = (FullScreenPreviewArgs)other;
                // Intrinsics.areEqual is null-aware equality, so two instances whose path strings
                // are equal compare equal.
                if (Intrinsics.areEqual(this.imagePath, otherArgs.imagePath)) {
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
        String path = this.imagePath;
        // Hashes only the path, which keeps it consistent with equals comparing only the path.
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public String toString() {
        // For example, a path of a/b.jpg prints FullScreenPreviewArgs(imagePath=a/b.jpg).
        return "FullScreenPreviewArgs(imagePath=" + this.imagePath + ")";
    }
}
