package app.listener2;

import android.view.View;

/**
 * Binds one fixed callback id to a handler, so each clickable view needs its own instance.
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickHandler listener;
    public final int sourceId;

    public interface ClickHandler {
        void onItemClick(int sourceId, View view);
    }

    public ClickListener(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    /**
     * Passes the id captured at construction, whichever view was clicked.
     */
    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }
}
