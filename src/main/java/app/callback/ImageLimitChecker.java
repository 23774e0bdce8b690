package app.callback;

/**
 * Tells whether one more image may be added to the selection.
 */
public interface ImageLimitChecker {
     boolean canAddMoreImages();
}
