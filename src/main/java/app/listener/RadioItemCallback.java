/*
 * Declares one callback for a click on a view together with its item.
 */
package app.listener;

import android.view.View;

public interface RadioItemCallback {
    void onItemClick(View view, Object item);
}
