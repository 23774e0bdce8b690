/*
 * Callbacks a list screen exposes for clearing, refreshing, range changes and loading state.
 */
package app.list;

public interface ListActions {
    void onClear();

    void onRangeChanged(int start, int end);

    void onRefresh();

    void setLoading(boolean loading);
}
