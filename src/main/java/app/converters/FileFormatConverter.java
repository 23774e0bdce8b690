/*
 * Converts FileFormat values to strings with toString and back with valueOf; null gives null, and
 * an unknown name makes valueOf throw.
 */
package app.converters;

import com.draranor.image_compressor._enums.FileFormat;

import kotlin.jvm.internal.Intrinsics;

public final class FileFormatConverter {
  public final FileFormat fromString(String value) {
    return value != null ? FileFormat.valueOf(value) : null;
  }

  public final String toName(FileFormat fileFormat) {
    Intrinsics.checkNotNullParameter(fileFormat, "fileFormat");
    return fileFormat.toString();
  }
}
