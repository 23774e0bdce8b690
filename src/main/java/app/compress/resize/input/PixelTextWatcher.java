package app.compress.resize.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.list.ListActions;

/**
 * Applies a typed width, then reports the width and height together.
 */
public final class PixelTextWatcher implements TextWatcher {
    public final PixelResizeFragment fragment;

    public PixelTextWatcher(PixelResizeFragment pixelResizeFragment) {
        this.fragment = pixelResizeFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Reacts only while the width field has focus, so text set while it is unfocused is not treated
        // as user input. Empty text is skipped.
        if (this.fragment.getBinding().eldaRo.hasFocus() && !(editable == null || editable.length() == 0)) {
            Log.d("PixelResizeFragment", "initView: textChange " + editable);
            try {
                // Non-numeric or out-of-int-range text makes parseInt throw. That is swallowed, so
                // nothing is updated or reported.
                this.fragment.updateWidth(Integer.parseInt(editable.toString()));
                ListActions callback = this.fragment.callback;
                if (callback != null) {
                    callback.onRangeChanged(this.fragment.width, this.fragment.height);
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
