/*
 * Switches the pixel fragment between two input modes whenever its toggle changes. Checked shows
 * the height row and hides the width row, and unchecked does the reverse. It then passes the
 * checked state to the callback's setLoading and reports a range. In checked mode the height is
 * -1; otherwise it is the fragment's stored height.
 */
package app.compress.resize.input;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.list.ListActions;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PixelResizeFragment fragment;

    public ResolutionToggleListener(PixelResizeFragment pixelResizeFragment) {
        this.fragment = pixelResizeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        LinearLayout resolutionContainer = this.fragment.getBinding().heightRow;
        Intrinsics.checkNotNullExpressionValue(resolutionContainer, "binding.heightRow");
        resolutionContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
        LinearLayout heightWidthCnt = this.fragment.getBinding().widthRow;
        Intrinsics.checkNotNullExpressionValue(heightWidthCnt, "binding.widthRow");
        heightWidthCnt.setVisibility(checked ? View.GONE : View.VISIBLE);
        // Each use of the callback reads fragment.callback again and skips the call when it is
        // null, so the rows still switch when no callback is set.
        ListActions callback = this.fragment.callback;
        if (callback != null) {
            callback.setLoading(checked);
        }
        if (checked) {
            ListActions checkedCallback = this.fragment.callback;
            if (checkedCallback != null) {
                // For example, with width 800 and height 600, checked reports (800, -1) and
                // unchecked reports (800, 600).
                checkedCallback.onRangeChanged(this.fragment.width, -1);
                return;
            }
            return;
        }
        ListActions uncheckedCallback = this.fragment.callback;
        if (uncheckedCallback != null) {
            uncheckedCallback.onRangeChanged(this.fragment.width, this.fragment.height);
        }
    }
}
