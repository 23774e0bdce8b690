/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelAssistedFactory (the 1.0.0 alpha
 * that the app's Hilt layer was made for is not served): builds one view model from the
 * SavedStateHandle of its owner.
 */
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
