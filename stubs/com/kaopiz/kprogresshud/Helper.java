// Part of the replacement for KProgressHUD (com.kaopiz.kprogresshud), which can't be had here:
// dp to pixels for the indicator views in app/progress.
package com.kaopiz.kprogresshud;

import android.content.Context;

public final class Helper {
    public static int dpToPixel(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
