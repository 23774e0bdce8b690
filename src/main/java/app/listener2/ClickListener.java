package app.listener2;

import android.view.View;

/**
 * Binds one fixed list position to a handler, so each row needs its own instance.
 */
public final class ClickListener implements View.OnClickListener {

    public final ClickHandler listener;
    public final int position;

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }

    public ClickListener(ClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    /**
     * Passes the position captured at construction, not the view's current position.
     */
    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
