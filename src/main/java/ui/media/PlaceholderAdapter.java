/*
 * Adapter whose count is fixed at zero, so a RecyclerView given it lays out no rows. Its create
 * method throws UnsupportedOperationException and its bind method is empty, because there are no
 * positions to serve.
 */
package ui.media;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Holds no items, so no view holders are ever created.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
