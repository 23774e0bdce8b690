package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GridBinding implements ViewBinding {
    public final FrameLayout emptyView;
    public final FrameLayout root;
    public final RecyclerView rv;

    /**
     * The first FrameLayout becomes root and the second becomes emptyView. Both have the same
     * type, so argument order alone decides which is which.
     */
    public GridBinding(FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView) {
        this.root = frameLayout;
        this.emptyView = frameLayout2;
        this.rv = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
