package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton closeSearchIcon;
    public final FrameLayout searchClearButton;
    public final EditText searchInput;

    /**
     * Arguments go in this order: root, close icon, clear control, input. searchClearButton is
     * typed as a FrameLayout, so callers get only View and FrameLayout methods on it.
     */
    public SearchBarBinding(LinearLayout linearLayout, ImageButton imageButton, FrameLayout frameLayout, EditText editText) {
        this.root = linearLayout;
        this.closeSearchIcon = imageButton;
        this.searchClearButton = frameLayout;
        this.searchInput = editText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
