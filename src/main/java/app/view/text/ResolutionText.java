package app.view.text;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationHelper {
    public static final void setResolution(TextView $this$setResolution, int width, int height) {
        Intrinsics.checkNotNullParameter($this$setResolution, "$this$setResolution");
        // Zero or negative sides leave the text unchanged; 1920 and 1080 show "1920x1080".
        if (width > 0 && height > 0) {
            $this$setResolution.setText((width + "x" + height));
        }

    }
}
