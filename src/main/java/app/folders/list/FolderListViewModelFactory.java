/*
 * Builds the folder list view model. The saved state handle passed to create is ignored, and each
 * create call asks the provider for a MediaRepository.
 */
package app.folders.list;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.MediaRepository;

import com.draranor.image_compressor.screens.folderListFragment.FolderListViewModel;

import javax.inject.Provider;

public final class FolderListViewModelFactory  implements ViewModelAssistedFactory {

    /**
     * A Provider is held rather than an instance, so the repository is resolved only when a view
     * model is created.
     */
    public final Provider<MediaRepository> repositoryProvider;

    public FolderListViewModelFactory(Provider<MediaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle stateHandle) {
        return new FolderListViewModel(repositoryProvider.get());
    }
}
