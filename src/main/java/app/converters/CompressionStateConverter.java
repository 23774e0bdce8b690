/*
 * Maps CompressionState values to and from their stored string names; fromString falls back to
 * QUEUED, and toName picks the name by the constant's ordinal.
 */
package app.converters;

import com.draranor.image_compressor._enums.CompressionState;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class CompressionStateConverter {
  public final CompressionState fromString(String value) {
    // Null and any unmatched string both yield QUEUED, so fromString never returns null or throws.
    if (value == null) {
      return CompressionState.QUEUED;
    }
    switch (value) {
      case "QUEUED":
        return CompressionState.QUEUED;
      case "PROCESSING":
        return CompressionState.PROCESSING;
      case "SUCCESS":
        return CompressionState.SUCCESS;
      case "FAILED":
        return CompressionState.FAILED;
    }

    return CompressionState.QUEUED;
  }

  public final String toName(CompressionState compressionState) {
    Intrinsics.checkNotNullParameter(compressionState, "compressionState");
    // Mapped by ordinal: ordinals 1 and 3 are both stored as "FAILED".
    switch (compressionState.ordinal()) {
      case 0:
        return "QUEUED";
      case 2:
        return "SUCCESS";
      case 1:
      case 3:
        return "FAILED";
      default:
        // Any ordinal outside 0 to 3 throws instead of returning a name.
        throw new NoWhenBranchMatchedException();
    }
  }
}
