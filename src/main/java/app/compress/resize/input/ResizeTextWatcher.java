package app.compress.resize.input;

import android.text.Editable;
import android.text.TextWatcher;

import app.list.ListActions;

/**
 * On any non-empty edit, reports the typed resolution with -1 in place of the height. Null, empty
 * or unparsable text is ignored.
 */
public final class ResizeTextWatcher implements TextWatcher {
    public final PixelResizeFragment fragment;

    public ResizeTextWatcher(PixelResizeFragment pixelResizeFragment) {
        this.fragment = pixelResizeFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (!(editable == null || editable.length() == 0)) {
            try {
                ListActions callback = this.fragment.callback;
                if (callback != null) {
                    callback.onRangeChanged(Integer.parseInt(editable.toString()), -1);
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
