/*
 * Supplies view models through the assisted-factory interface, building a SharedViewModel around a
 * compression repository fetched from the provider on every create call.
 */
package app.databinding;

import com.draranor.image_compressor.SharedViewModel;

import app.media.CompressionRepository;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class SharedViewModelFactory implements ViewModelAssistedFactory<ViewModel> {
    /**
     * Read on each create call; the SavedStateHandle argument plays no part in building the view
     * model.
     */
    public final Provider<CompressionRepository> repositoryProvider;

    public SharedViewModelFactory(Provider<CompressionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    // Builds the shared view model from the injected provider's current instance.
    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new SharedViewModel(this.repositoryProvider.get());
    }
}
