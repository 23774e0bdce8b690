/*
 * Binds the folder list screen, whose FrameLayout root holds a nested FrameLayout container and a
 * RecyclerView; bind resolves both children by id and throws, naming the first one that is absent.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GridBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    /**
     * Both FrameLayout arguments share a type, so swapping root and fragmentContainer compiles but
     * binds the wrong views.
     */
    public GridBinding(FrameLayout rootView, FrameLayout fragmentContainer, RecyclerView recyclerView) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nc_fragment_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root, not the parent, because the inflater is told not to attach.
        return bind(root);
    }

    public static GridBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // Reached only when both lookups succeed; the root must itself be a FrameLayout or the
            // cast throws.
            return new GridBinding((FrameLayout) rootView, fragmentContainer, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
