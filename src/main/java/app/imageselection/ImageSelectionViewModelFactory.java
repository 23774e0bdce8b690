package app.imageselection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.CompressionListAdapter;

import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreenVM;

import javax.inject.Provider;

/**
 * Builds ImageSelectionScreenVM for Hilt without using the SavedStateHandle.
 */
public final class ImageSelectionViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<CompressionListAdapter> repositoryProvider;

    public ImageSelectionViewModelFactory(Provider<CompressionListAdapter> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle stateHandle) {
        // Each create call requests the CompressionListAdapter from the provider again.
        return new ImageSelectionScreenVM(repositoryProvider.get());
    }
}
