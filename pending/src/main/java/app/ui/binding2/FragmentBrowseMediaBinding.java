package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the browse screen. getRoot returns the LinearLayout, and takePhoto is the only other
 * view it exposes.
 */
public final class FragmentBrowseMediaBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton takePhoto;

    public FragmentBrowseMediaBinding(LinearLayout root, MaterialButton takePhoto) {
        this.root = root;
        this.takePhoto = takePhoto;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
