/*
 * Assisted factory that builds SelectedImageListScreenVM from a provided MediaRepository and
 * ignores the saved-state handle.
 */
package app.outputlist;

import com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.MediaRepository;

import javax.inject.Provider;

public final class SelectedImageListVMFactory implements ViewModelAssistedFactory<ViewModel> {
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        // The repository is fetched from the provider on each create call rather than held, so
        // each view model gets whatever the provider yields at that moment.
        return new SelectedImageListScreenVM(repositoryProvider.get());
    }

    public final Provider<MediaRepository> repositoryProvider;


    public SelectedImageListVMFactory(Provider<MediaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
