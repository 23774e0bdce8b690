/*
 * Picks and creates the folder for a compressed image: a subfolder of the public Pictures/Image
 * Compressor directory, named after the source file's parent folder.
 */
package app.compress;

import android.os.Environment;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OutputPathResolver {
    public final String createOutputPath(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File outputRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/" + "Image Compressor");
        Intrinsics.checkNotNullExpressionValue(outputRoot, "Environment.getExternalS\u2026TURES}/Image Compressor\")");
        if (!outputRoot.exists()) {
            outputRoot.mkdir();
        }
        // For "/storage/DCIM/Camera/a.jpg" the second-to-last segment is "Camera", which gives
        // .../Image Compressor/Camera. A path without any slash has one segment and maps to the
        // root folder itself.
        List parts = StringsKt.split(filePath, new String[]{"/"}, false, 0);
        String parentName = null;
        if (parts.size() > 1) {
            parentName = (String) parts.get(parts.size() - 2);
        }
        String path = outputRoot.getPath();
        if (parentName != null) {
            path = path + "/" + parentName;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        Intrinsics.checkNotNullExpressionValue(path, "outPath");
        return path;
    }
}
