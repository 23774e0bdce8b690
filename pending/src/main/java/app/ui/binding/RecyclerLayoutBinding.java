package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain view holder for a linear layout that wraps a recycler view; it has no data binding.
 */
public final class RecyclerLayoutBinding implements i.e0.a {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    // root view of the layout
    @Override
    @NonNull
    public View a() {
        return rootView;
    }
}
