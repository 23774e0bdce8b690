/*
 * Text watcher on the pixel fragment that runs while widthInput has focus and holds non-empty
 * text. It parses the text as an int, passes the value to updateHeight, and reports the fragment's
 * width and height to its callback.
 */
package app.compress.resize.input;

import android.text.Editable;
import android.text.TextWatcher;

import app.list.ListActions;

public final class SizeTextWatcher implements TextWatcher {
    public final PixelResizeFragment fragment;

    public SizeTextWatcher(PixelResizeFragment pixelResizeFragment) {
        this.fragment = pixelResizeFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The focus check keeps text set while the height field is unfocused from being treated as user
        // input. Empty text is skipped.
        if (this.fragment.getBinding().widthInput.hasFocus() && !(editable == null || editable.length() == 0)) {
            try {
                // Integer.parseInt throws NumberFormatException for non-digit text or values
                // outside the int range, such as "12a" or "99999999999". The catch then returns,
                // so no range is reported.
                this.fragment.updateHeight(Integer.parseInt(editable.toString()));
                ListActions callback = this.fragment.callback;
                if (callback != null) {
                    callback.onRangeChanged(this.fragment.width, this.fragment.height);
                }
            } catch (NumberFormatException ignored) {
                return;
            }
            // After a successful parse, onRangeChanged runs a second time here with the same width
            // and height as the call inside the try.
            ListActions callback = this.fragment.callback;
            if (callback != null) {
                callback.onRangeChanged(this.fragment.width, this.fragment.height);
            }
        }
    }

    /**
     * The before-change and during-change hooks are empty. All the work happens in
     * afterTextChanged, once the edit is complete.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
