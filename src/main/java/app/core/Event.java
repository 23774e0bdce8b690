/*
 * Holds a value that getContentIfNotHandled returns once; later calls see consumed set and return
 * null.
 */
package app.core;

public class Event<T> {
    public boolean consumed;
    public final T content;

    public Event(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (consumed) {
            return null;
        } else {
            consumed = true;
            return content;
        }
    }

}
