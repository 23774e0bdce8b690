/*
 * Shows a size as "WxH", e.g. 1920 and 1080 give "1920x1080"; a zero or negative side leaves the
 * text unchanged.
 */
package app.view.text;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionText {
    public static final void setResolution(TextView textView, int width, int height) {
        Intrinsics.checkNotNullParameter(textView, "$this$setResolution");
        if (width > 0 && height > 0) {
            textView.setText((width + "x" + height));
        }

    }
}
