/*
 * Binds the search bar layout: bind finds the close button, the clear button and the text field
 * under its LinearLayout root, and throws, naming the first id it cannot resolve.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton closeSearchIcon;
    /**
     * The clear control is a FrameLayout, not a button; a view of another type under this id fails
     * the assignment in bind.
     */
    public final FrameLayout searchClearButton;
    /**
     * Holds the EditText found under id searchField.
     */
    public final EditText searchInput;

    public SearchBarBinding(LinearLayout rootView, ImageButton closeSearchIcon, FrameLayout searchClearButton, EditText searchField) {
        this.root = rootView;
        this.closeSearchIcon = closeSearchIcon;
        this.searchClearButton = searchClearButton;
        this.searchInput = searchField;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the bar itself; when attachToParent is true it
        // is added to a parent that must not be null.
        View root = inflater.inflate(R.layout.nc_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchBarBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            id = R.id.closeSearchIcon;
            ImageButton closeSearchIcon = rootView.findViewById(id);
            if (closeSearchIcon == null) {
                break missingId;
            }
            id = R.id.searchClearButton;
            FrameLayout searchClearButton = rootView.findViewById(id);
            if (searchClearButton == null) {
                break missingId;
            }
            // Looked up last, so a missing field is reported only when both buttons exist.
            id = R.id.searchField;
            EditText searchField = rootView.findViewById(id);
            if (searchField == null) {
                break missingId;
            }
            return new SearchBarBinding((LinearLayout) rootView, closeSearchIcon, searchClearButton, searchField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
