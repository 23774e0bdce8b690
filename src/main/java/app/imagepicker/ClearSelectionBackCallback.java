/*
 * Handles system back on the image picker screen. It chooses between clearing the view model's
 * selected images and navigating up, based on how many images are selected.
 */
package app.imagepicker;

import androidx.activity.OnBackPressedCallback;

import app.gallery.ImageItem;

import com.draranor.image_compressor.screens.imagePicker.ImagePicker;
import com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel;

import java.util.ArrayList;

import androidx.navigation.fragment.NavHostFragment;

public final class ClearSelectionBackCallback extends OnBackPressedCallback {
    public final ImagePicker picker;

    /**
     * enabled sets whether the callback starts active. While it is active, it takes back presses
     * in place of the default behaviour.
     */
    public ClearSelectionBackCallback(ImagePicker picker, boolean enabled) {
        super(enabled);
        this.picker = picker;
    }

    @Override
    public void handleOnBackPressed() {
        // A LiveData with no value yet counts as zero selected, so back then navigates up.
        ArrayList<ImageItem> list = this.picker.getViewModel().getSelectedMediaData().getValue();
        int count;
        if (list != null) {
            count = list.size();
        } else {
            count = 0;
        }

        // Back first clears the current selection; only with nothing selected does it leave the screen.
        if (count > 0) {
            ImagePickerViewModel viewModel = this.picker.getViewModel();
            viewModel.clearSelected();
        } else {
            // findNavController throws if the picker is not hosted inside a navigation host.
            NavHostFragment.findNavController(this.picker).navigateUp();
        }

    }
}
