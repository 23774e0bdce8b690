/*
 * Declares an empty ViewModel that holds no state and adds no behaviour.
 */
package app.base.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
}
