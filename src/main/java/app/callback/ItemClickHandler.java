package app.callback;

import android.view.View;

/**
 * Receives a click on a list row with the item bound to that row.
 */
public interface ItemClickHandler {
    void onItemClick(View view, Object item);
}
