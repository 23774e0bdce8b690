package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for a pull-to-refresh list with a loader, an empty-list text and a floating button.
 */
public final class RefreshBinding implements ViewBinding {
    public final FloatingActionButton fab;
    public final SwipeRefreshLayout root;
    public final TextView emptyListText;
    public final ProgressBar loader;
    public final RecyclerView rv;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The first SwipeRefreshLayout becomes root and the last becomes swipeRefresh. The two fields
     * refer to one object only when the caller passes the same instance twice.
     */
    public RefreshBinding(SwipeRefreshLayout swipeRefreshLayout, View view, FloatingActionButton floatingActionButton, TextView textView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        this.root = swipeRefreshLayout;
        this.fab = floatingActionButton;
        this.emptyListText = textView;
        this.loader = progressBar;
        this.rv = recyclerView;
        this.swipeRefresh = swipeRefreshLayout2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
