package app.compress.resize.input;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.list.ListActions;

import kotlin.jvm.internal.Intrinsics;

/**
 * When checked, shows the resolution list and hides the width and height inputs. Unchecked does
 * the reverse.
 */
public final class ResolutionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PixelResizeFragment fragment;

    public ResolutionToggleListener(PixelResizeFragment pixelResizeFragment) {
        this.fragment = pixelResizeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        LinearLayout resolutionContainer = this.fragment.getBinding().heightRow;
        Intrinsics.checkNotNullExpressionValue(resolutionContainer, "binding.heightRow");
        resolutionContainer.setVisibility(checked ? 0 : 8);
        LinearLayout heightWidthCnt = this.fragment.getBinding().widthRow;
        Intrinsics.checkNotNullExpressionValue(heightWidthCnt, "binding.widthRow");
        heightWidthCnt.setVisibility(checked ? 8 : 0);
        ListActions callback = this.fragment.callback;
        if (callback != null) {
            // The loading state follows the checked state.
            callback.setLoading(checked);
        }
        PixelResizeFragment pixelResizeFragment = this.fragment;
        // Checked reports the width with -1 in place of the height. Unchecked reports both current
        // values.
        if (checked) {
            ListActions callback2 = pixelResizeFragment.callback;
            if (callback2 != null) {
                callback2.onRangeChanged(pixelResizeFragment.width, -1);
                return;
            }
            return;
        }
        ListActions callback3 = pixelResizeFragment.callback;
        if (callback3 != null) {
            callback3.onRangeChanged(pixelResizeFragment.width, pixelResizeFragment.height);
        }
    }
}
