/*
 * Binds the media list screen, whose root is a SwipeRefreshLayout holding a floating button, an
 * info text, a progress bar and a RecyclerView. bind requires five child ids to resolve, then
 * builds the binding with the root passed both as root and as swipeRefresh.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshBinding implements ViewBinding {
    public final FloatingActionButton fab;
    public final SwipeRefreshLayout root;
    /**
     * Holds the TextView found under id info_text.
     */
    public final TextView emptyListText;
    /**
     * Holds the ProgressBar found under id progressbar.
     */
    public final ProgressBar loader;
    public final RecyclerView rv;
    /**
     * This is the same object as root, since bind passes the root view for both.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public RefreshBinding(SwipeRefreshLayout root, View destView, FloatingActionButton fab, TextView infoText, ProgressBar progressbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.fab = fab;
        this.emptyListText = infoText;
        this.loader = progressbar;
        this.rv = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static RefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nc_fragment_media_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            // destView is required too: a layout without it throws before any other view is looked
            // up.
            id = R.id.destView;
            View destView = rootView.findViewById(id);
            if (destView == null) {
                break missingId;
            }
            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast twice to SwipeRefreshLayout; if it has another type, the first cast
            // throws ClassCastException.
            return new RefreshBinding((SwipeRefreshLayout) rootView, destView, fab, infoText, progressbar, recyclerView, (SwipeRefreshLayout) rootView);
        }
        // Reached only through a break, with id set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
