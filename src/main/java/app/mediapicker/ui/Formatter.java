/*
 * Turns nullable byte counts and millisecond durations into display strings through one shared
 * stateless instance; sizes use binary units with two decimals and durations use
 * hours:minutes:seconds.
 */
package app.mediapicker.ui;

import java.text.DecimalFormat;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class Formatter {
    public static final Formatter INSTANCE = new Formatter();

    // Returns "" for zero and "--" for null or sizes of 1 TB and more; thresholds are compared as floats.
    public final String formatSize(Long bytes) {
        if (bytes == null) {
            return "--";
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Each unit divides by 1024 once more than the last, e.g. 1536 bytes is below 1048576 so
        // it becomes 1536 / 1024 = "1.50 KB", and 5000000 bytes becomes "4.77 MB".
        return bytes.longValue() == 0 ? "" : bytes.longValue() < 1048576.0f ? decimalFormat.format(bytes.longValue() / 1024.0f) + " KB" : bytes.longValue() < 1.0737418E9f ? decimalFormat.format(bytes.longValue() / 1048576.0f) + " MB" : bytes.longValue() < 1.0995116E12f ? decimalFormat.format(bytes.longValue() / 1.0737418E9f) + " GB" : "--";
    }

    public final String formatDuration(Long millis) {
        if (millis == null) {
            return "--";
        }
        if (millis.longValue() < 0) {
            return "00:00:00";
        }
        long millisPerSecond = 1000;
        long sixty = 60;
        long seconds = (millis.longValue() / millisPerSecond) % sixty;
        long minutes = (millis.longValue() / 60000) % sixty;
        // Hours wrap at 24, so 3725000 ms gives "1:02:05" and 90000000 ms (25 hours) gives
        // "1:00:00"; only minutes and seconds are zero-padded.
        long hours = (millis.longValue() / 3600000) % 24;
        Object[] args = {Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)};
        String format = String.format("%d:%02d:%02d", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
