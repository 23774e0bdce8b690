/*
 * Creates the image picker view model from two repository providers, one for CompressionRepository
 * and one for MediaRepository. The saved state handle passed to create is not used.
 */
package app.imagepicker;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.CompressionRepository;
import app.media.MediaRepository;

import com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel;

import javax.inject.Provider;

public final class ImagePickerViewModelFactory implements ViewModelAssistedFactory {

    public final Provider<CompressionRepository> imagesProvider;
    public final Provider<MediaRepository> folderProvider;

    /**
     * Providers are stored rather than repository instances, so nothing is resolved until a view
     * model is created.
     */
    public ImagePickerViewModelFactory(
            Provider<CompressionRepository> imagesProvider,
            Provider<MediaRepository> folderProvider
    ) {
        this.imagesProvider = imagesProvider;
        this.folderProvider = folderProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle stateHandle) {
        // Argument order matters: the CompressionRepository comes first, then the
        // MediaRepository. Both are requested from their providers on every create call.
        return new ImagePickerViewModel(imagesProvider.get(), folderProvider.get());
    }
}
