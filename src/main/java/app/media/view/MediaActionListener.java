/*
 * Lets a caller ask whether a selection is active and clear it.
 */
package app.media.view;

public interface MediaActionListener {

    boolean isSelectionActive();

    void clearSelection();

}
