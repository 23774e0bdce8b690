package app.callback;

/**
 * Exposes only a cancellation flag through isCancelled.
 */
public interface ImageLimitChecker {
     boolean isCancelled();
}
