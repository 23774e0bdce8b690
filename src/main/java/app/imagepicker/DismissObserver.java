package app.imagepicker;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.draranor.image_compressor.screens.imagePicker.ImagePicker;

/**
 * Closes the picker when its view model sends the close event.
 */
public final class DismissObserver implements Observer<Object> {
    public final ImagePicker picker;

    public DismissObserver(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(Object unused) {
        // The event value is ignored. Any change navigates up from the picker.
        NavHostFragment.findNavController(this.picker).navigateUp();
    }
}
