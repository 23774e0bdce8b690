/*
 * Turns compression options and one selected image into a queued CompressionHistory record.
 * generateInfo first rewrites a resize text that has a zero side into a one-sided form chosen by
 * the image's orientation, and stores that text back into the options. It then derives a target
 * height and a target width in two separate passes, each accepting "WxH" or a percentage. It reads
 * the EXIF orientation. When targetSize parses as kb or mb, it replaces both sides with a
 * resolution sized for that byte count and fixes quality at 90. Sides are passed swapped for
 * photos turned 90 or 270 degrees, and gcd serves the ratio step.
 */
package app.compress2;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.compression.dao.CompressionHistory;
import app.gallery.SelectedFile;

import com.draranor.image_compressor._enums.CompressionState;
import com.draranor.image_compressor._enums.FileFormat;

import java.io.InputStream;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CompressionTaskBuilder {
    /**
     * Input to generateInfo, which reads quality and targetSize and may overwrite resize; a null
     * resize or targetSize means no resize or no target size.
     */
    public static final class CompressionOptions {
        public int quality = 100;
        public String targetSize;
        public String resize;
    }

    /**
     * Mutates outputConfiguration.resize as a side effect; a rewritten value such as "-1x1500" has
     * no zero side, so a second call with the same options leaves it unchanged.
     */
    public final CompressionHistory generateInfo(
            Context context,
            CompressionOptions outputConfiguration,
            SelectedFile imageInformation
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(outputConfiguration, "outputConfiguration");
        Intrinsics.checkNotNullParameter(imageInformation, "imageInformation");
        String normalizedResize = outputConfiguration.resize;
        if (normalizedResize != null) {
            // Finds the first pair of integers around x or X anywhere in the text, e.g. "1500 x
            // 0"; group 1 is the width and group 3 the height. A run of minus signs such as "--5"
            // matches but makes parseInt throw, and the empty catch then keeps the text as given.
            Matcher sizeValueMatcher = Pattern.compile("(-*\\d+)\\s*(x|X)\\s*(-*\\d+)").matcher(normalizedResize);
            try {
                if (sizeValueMatcher.find()) {
                    String heightText = sizeValueMatcher.group(3);
                    Intrinsics.checkNotNull(heightText);
                    int sizeValueHeight = Integer.parseInt(heightText);
                    String widthText = sizeValueMatcher.group(1);
                    Intrinsics.checkNotNull(widthText);
                    int sizeValueWidth = Integer.parseInt(widthText);
                    // a 0 side: the shorter image side gets the given value, the other one becomes -1
                    if (sizeValueHeight == 0 || sizeValueWidth == 0) {
                        // Example on a 4000x3000 image: "1500x0" becomes "-1x1500", while on
                        // 3000x4000 it becomes "1500x-1"; a square image takes the else branch.
                        // Math.max picks the given side, so "0x0" turns into "-1x0" or "0x-1".
                        if (imageInformation.height < imageInformation.width) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("-1x").append(Math.max(sizeValueHeight, sizeValueWidth));
                            normalizedResize = builder.toString();
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(Math.max(sizeValueHeight, sizeValueWidth)).append("x-1");
                            normalizedResize = builder.toString();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }

        // From here on the caller's options hold the rewritten text, and the width pass below
        // reads it back from this field.
        outputConfiguration.resize = (normalizedResize);

        int newImageHeight;
        if (normalizedResize != null) {
            Matcher sizeValueMatcher = Pattern.compile("(-*\\d+)\\s*(x|X)\\s*(-*\\d+)").matcher(normalizedResize);
            // Used only when no size pair is found; it matches digits before % anywhere in the
            // text, so "12.5%" reads as 5 because the first digits are followed by a dot.
            Matcher percentageMatcher = Pattern.compile("(\\d+)\\s*%").matcher(normalizedResize);
            try {
                float percentageValue;
                if (sizeValueMatcher.find()) {
                    int selectedImageHeight = imageInformation.height;
                    int selectedImageWidth = imageInformation.width;
                    String heightText = sizeValueMatcher.group(3);
                    Intrinsics.checkNotNull(heightText);
                    newImageHeight = Integer.parseInt(heightText);
                    String widthText = sizeValueMatcher.group(1);
                    Intrinsics.checkNotNull(widthText);
                    int requestedWidth = Integer.parseInt(widthText);
                    // an unset height is scaled like the width
                    if (newImageHeight == -1 || newImageHeight == 0) {
                        // Example: "1500x-1" on a 3000x4000 image gives 1500 / 3000 = 0.5 and a
                        // height of 4000 * 0.5 = 2000.
                        percentageValue = (float) requestedWidth / selectedImageWidth;
                        newImageHeight = (int) ((float) selectedImageHeight * percentageValue);
                    }
                } else if (!percentageMatcher.find()) {
                    // Text with neither a pair nor a percentage leaves the height at -1.
                    newImageHeight = -1;
                } else {
                    int selectedImageHeight = imageInformation.height;
                    String percentage = percentageMatcher.group(1);
                    Intrinsics.checkNotNull(percentage);
                    percentageValue = Float.parseFloat(percentage) / 100.0F;
                    // Example: "50%" with an image height of 3000 gives 0.5 * 3000 = 1500; the int
                    // cast drops any fraction.
                    newImageHeight = (int) (percentageValue * (float) selectedImageHeight);
                }
            } catch (Exception e) {
                // Any failure, such as a number beyond int range, sets the height to -1 instead of
                // ending the call.
                newImageHeight = -1;
            }
        } else {
            newImageHeight = -1;
        }

        // Second pass for the width, with the same rules as the height pass except that only -1,
        // not 0, is scaled from the other side.
        String userResize = outputConfiguration.resize;
        int newImageWidth;
        if (userResize != null) {
            Matcher sizeValueMatcher = Pattern.compile("(-*\\d+)\\s*(x|X)\\s*(-*\\d+)").matcher(userResize);
            try {
                float percentageValue;
                if (sizeValueMatcher.find()) {
                    int selectedImageHeight = imageInformation.height;
                    int selectedImageWidth = imageInformation.width;
                    String heightText = sizeValueMatcher.group(3);
                    Intrinsics.checkNotNull(heightText);
                    int requestedHeight = Integer.parseInt(heightText);
                    String widthText = sizeValueMatcher.group(1);
                    Intrinsics.checkNotNull(widthText);
                    newImageWidth = Integer.parseInt(widthText);
                    // an unset width is scaled like the height
                    if (newImageWidth == -1) {
                        // Example: "-1x1500" on a 4000x3000 image gives 1500 / 3000 = 0.5 and a
                        // width of 4000 * 0.5 = 2000, keeping the 4:3 shape.
                        percentageValue = (float) requestedHeight / selectedImageHeight;
                        newImageWidth = (int) ((float) selectedImageWidth * percentageValue);
                    }
                } else {
                    // A percentage scales the width by the same factor as the height, so "50%" on
                    // 4000x3000 gives 2000 wide and 1500 high.
                    Matcher percentageMatcher = Pattern.compile("(\\d+)\\s*%").matcher(userResize);
                    if (!percentageMatcher.find()) {
                        newImageWidth = -1;
                    } else {
                        int selectedImageWidth = imageInformation.width;
                        String percentage = percentageMatcher.group(1);
                        Intrinsics.checkNotNull(percentage);
                        percentageValue = Float.parseFloat(percentage) / 100.0F;
                        newImageWidth = (int) (percentageValue * (float) selectedImageWidth);
                    }
                }
            } catch (Exception e) {
                // A parse failure leaves the width at -1.
                newImageWidth = -1;
            }
        } else {
            newImageWidth = -1;
        }

        // The URI and the file path both come from the selected file; the API level check below
        // decides which one is read.
        Uri imageUri = Uri.parse(imageInformation.uri);
        Intrinsics.checkNotNullExpressionValue(imageUri, "Uri.parse(imageInformation.uri)");
        String imageFilePath = imageInformation.filePath;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUri, "imageUri");
        int rotateAngle;
        try {
            ExifInterface exifInterface;
            // From API 24 the EXIF block is read from the URI through the content resolver; older
            // levels need filePath, and a null path fails the check and lands in the catch with no
            // rotation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                InputStream stream = context.getContentResolver().openInputStream(imageUri);
                Intrinsics.checkNotNull(stream);
                exifInterface = new ExifInterface(stream);
                stream.close();
            } else {
                Intrinsics.checkNotNull(imageFilePath);
                exifInterface = new ExifInterface(imageFilePath);
            }
            // A missing tag reads as normal. Every code other than the three rotations, mirrored
            // ones included, maps to 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotateAngle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotateAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotateAngle = 270;
            } else {
                rotateAngle = 0;
            }
        } catch (Exception e) {
            Log.d("CompressionInfoGenerate", "getCameraPhotoOrientation: rotation retrieve failed");
            // Any failure to open or parse the image, such as a null stream, is logged and treated
            // as no rotation.
            rotateAngle = 0;
        }

        int quality = outputConfiguration.quality;
        int imageHeight = imageInformation.height;
        int imageWidth = imageInformation.width;
        String targetSize = outputConfiguration.targetSize;
        String sourcePath = imageInformation.filePath;
        // -1 in both slots of the pair means no target size; fixedSize also stays -1 unless a
        // number and unit were parsed.
        Integer invalid = -1;
        Pair pair;
        int fixedSize = -1;
        // No target size, a text without a number and a unit, or a unit other than "mb" or "kb"
        // all give (-1, -1), which keeps the resize result.
        if (targetSize == null) {
            pair = new Pair<>(invalid, invalid);
        } else {
            // Lowercasing with a fixed locale lets "MB" and "KB" match the cases below whatever
            // the device language.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            String lowerTargetSize = targetSize.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerTargetSize, "(this as java.lang.String).toLowerCase(locale)");
            // "500kB", "1MB", "1.5 MB" and "500 kb" all read as a number and a unit.
            Matcher parts = Pattern.compile("(\\d+(\\.\\d+)?)\\s*([a-z]+)").matcher(lowerTargetSize);
            if (!parts.find()) {
                pair = new Pair<>(invalid, invalid);
            } else {
                // Group 3 holds only the letters after the number, so "500kbps" yields "kbps" and
                // falls to the default case.
                String unit = parts.group(3);
                int targetSizeValue;
                switch (unit) {
                    case "mb":
                        // Binary units: "1.5mb" gives 1.5 * 1024 * 1024 = 1572864 bytes and
                        // "500kb" gives 512000. From 2048mb upward the value passes int range and
                        // the cast clamps it to Integer.MAX_VALUE.
                        targetSizeValue = (int) (Double.parseDouble(parts.group(1)) * 1024.0 * 1024.0);
                        break;
                    case "kb":
                        targetSizeValue = (int) (Double.parseDouble(parts.group(1)) * 1024.0);
                        break;
                    default:
                        targetSizeValue = -1;
                        break;
                }
                // fixedSize goes into the record even when the resolution computed below is later
                // discarded.
                fixedSize = targetSizeValue;
                // A size of 0 passes this test; its resolution comes out as 0x0, and the
                // positivity check further down discards it.
                if (targetSizeValue < 0) {
                    pair = new Pair<>(invalid, invalid);
                } else {
                    long width = imageWidth;
                    long height = imageHeight;
                    // Reduces the sides to their ratio, e.g. 4000x3000 becomes 4:3 with a gcd of
                    // 1000. The method expects at least one nonzero side, since a gcd of 0 makes
                    // this long division throw ArithmeticException.
                    long ratioWidth = width / this.gcd(width, height);
                    long ratioHeight = height / this.gcd(width, height);
                    Log.d("CompressionInfoGenerate", "calculateRation: " + ratioWidth + "  " + ratioHeight);
                    Long ratioFirst = ratioWidth;
                    Long ratioSecond = ratioHeight;
                    Pair ratio = new Pair<>(ratioFirst, ratioSecond);
                    long first = ((Number) ratio.getFirst()).longValue();
                    long ratioMul = ((Number) ratio.getSecond()).longValue() * first;
                    // Each ratio unit is scaled by sqrt(bytes * 1000 / (rw * rh)), so the two
                    // sides keep the image's shape and their product comes to about formatFactor
                    // squared * 1000 * bytes. Example: 512000 bytes at 4:3 gives sqrt(512000000 /
                    // 12), about 6532.
                    double sqrt = Math.sqrt((double) (targetSizeValue * 1000L) / ratioMul);
                    double formatFactor;
                    if (sourcePath != null) {
                        String lowerSourcePath = sourcePath.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerSourcePath, "(this as java.lang.String).toLowerCase()");
                        // A path ending in "png", in any case, gets 0.8; every other path, and a
                        // null one, gets 1.5.
                        if (StringsKt.endsWith(lowerSourcePath, "png", false)) {
                            formatFactor = 0.8;
                        } else {
                            formatFactor = 1.5;
                        }
                    } else {
                        formatFactor = 1.5;
                    }
                    // Continuing the 512000-byte 4:3 example for a non-png path: 6532 * 1.5 is
                    // about 9798, so the pair comes out as 39191 x 29393 after the int casts
                    // truncate.
                    double factor = sqrt * formatFactor;
                    double resultWidth = ((Number) ratio.getFirst()).longValue() * factor;
                    double resultHeight = ((Number) ratio.getSecond()).longValue() * factor;
                    Log.d("CompressionInfoGenerate",
                            "getFixedSizeValue:returning resolution  " + resultWidth + "x" + resultHeight + "  factor " + factor
                            + "  ratioMul " + ratioMul);
                    Integer fixedWidth = (int) resultWidth;
                    Integer fixedHeight = (int) resultHeight;
                    pair = new Pair<>(fixedWidth, fixedHeight);
                }
            }
        }

        // Only a pair with both sides positive overrides the resize result, and then quality is
        // forced to 90 whatever the options said.
        if (((Number) pair.getFirst()).intValue() > 0 && ((Number) pair.getSecond()).intValue() > 0) {
            newImageWidth = ((Number) pair.getFirst()).intValue();
            newImageHeight = ((Number) pair.getSecond()).intValue();
            quality = 90;
        }

        // The preview text always shows the source size, not the new size.
        String previewText = imageInformation.width + " x " + imageInformation.height;
        String uri = imageInformation.uri;
        String filePath = imageInformation.filePath;
        // Every record starts as JPEG and QUEUED, stamped with the current time, with the premium
        // flag true and a finishing time of 0.
        FileFormat fileFormat = FileFormat.JPEG;
        CompressionState state = CompressionState.QUEUED;
        long timePicked = System.currentTimeMillis();
        boolean isPremiumItem = true;
        long finishingTime = 0L;
        CompressionHistory history;

        // a photo rotated by 90 or 270 degrees has its sides swapped
        if (rotateAngle == 0 || rotateAngle == 180) {
            // An upright photo passes height before width, as the constructor takes them, and
            // shows the preview as width x height.
            history = new CompressionHistory("", uri, filePath, newImageHeight, newImageWidth, quality, imageInformation.size, previewText, fixedSize, fileFormat, state, isPremiumItem, false, finishingTime, timePicked);
        } else {
            // A turned photo swaps the sides and shows the preview as height x width.
            previewText = imageInformation.height + " x " + imageInformation.width;
            history = new CompressionHistory("", uri, filePath, newImageWidth, newImageHeight, quality, imageInformation.size, previewText, fixedSize, fileFormat, state, isPremiumItem, false, finishingTime, timePicked);
        }

        return history;
    }

    // greatest common divisor
    public final long gcd(long a, long b) {
        // Euclid's algorithm by recursion: gcd(4000, 3000) calls gcd(3000, 1000), then gcd(1000,
        // 0), and returns 1000. gcd(x, 0) is x, and gcd(0, 0) is 0.
        return b != (long)0 ? this.gcd(b, a % b) : a;
    }
}
