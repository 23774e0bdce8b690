/*
 * Builds a view binding for a list-picker layout that holds a title and a RecyclerView inside a
 * LinearLayout. inflate creates the layout and hands it to bind, which looks up both views by id
 * and throws an exception naming the first one it cannot find.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GenericListPickerBinding implements ViewBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    public GenericListPickerBinding(LinearLayout rootView, RecyclerView recyclerView, TextView title) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public static GenericListPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand, so parent may be null only
        // when attachToParent is false; otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_generic_list_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GenericListPickerBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
            return new GenericListPickerBinding((LinearLayout) rootView, recyclerView, title);
        }
        // id still holds the last id looked up, so if the title is missing the message ends with
        // the resource name of R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
