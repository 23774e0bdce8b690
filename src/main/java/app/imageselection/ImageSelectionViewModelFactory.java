/*
 * Builds the image selection screen's view model with a CompressionRepository taken from the
 * injected provider. The saved state handle passed to create is ignored.
 */
package app.imageselection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.CompressionRepository;

import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreenVM;

import javax.inject.Provider;

public final class ImageSelectionViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Held as a Provider so the repository is resolved when a view model is created, not when the
     * factory is built.
     */
    public final Provider<CompressionRepository> repositoryProvider;

    public ImageSelectionViewModelFactory(Provider<CompressionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle stateHandle) {
        // Each create call requests the CompressionRepository from the provider again.
        return new ImageSelectionScreenVM(repositoryProvider.get());
    }
}
