/*
 * String observer that ignores every value it receives.
 */
package ui.media;

import androidx.lifecycle.Observer;

public final class StringObserver<T> implements Observer<String> {

    @Override
    public void onChanged(final String value) {
    }
}
