/*
 * Binding holding just an ad row's LinearLayout, which the caller builds and passes in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AdBinding implements ViewBinding {
    public final LinearLayout root;

    public AdBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
