/*
 * Binds the browse screen layout, requiring its button and failing with the button's resource name
 * when the layout lacks it.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the browse screen. getRoot returns the LinearLayout, and browseMediaBtn is the only other
 * view it exposes.
 */
public final class FragmentBrowseMediaBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton browseMediaBtn;

    public FragmentBrowseMediaBinding(LinearLayout rootView, MaterialButton browseMediaBtn) {
        this.root = rootView;
        this.browseMediaBtn = browseMediaBtn;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBrowseMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root view, so bind receives the
        // layout itself even when attachToParent is true.
        View root = inflater.inflate(R.layout.nc_fragment_browse_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBrowseMediaBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            // findViewById searches the root and its descendants; a view with this id whose type
            // is not MaterialButton raises ClassCastException on assignment.
            id = R.id.browseMediaBtn;
            MaterialButton browseMediaBtn = rootView.findViewById(id);
            if (browseMediaBtn == null) {
                break missingId;
            }
            return new FragmentBrowseMediaBinding((LinearLayout) rootView, browseMediaBtn);
        }
        // Reached only through the break, when the button was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
