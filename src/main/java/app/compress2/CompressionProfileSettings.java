/*
 * Holds a mode, a scale text such as "50%" and a quality of 70; setScale rejects null.
 */
package app.compress2;

import kotlin.jvm.internal.Intrinsics;

public final class CompressionProfileSettings {
    public int mode = 1;
    public String scale = "50%";
    public int quality = 70;

    public final void setScale(String scale) {
        Intrinsics.checkNotNullParameter(scale, "<set-?>");
        this.scale = scale;
    }

}
