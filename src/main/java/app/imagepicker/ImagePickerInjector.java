/*
 * Entry point the generated component uses to inject dependencies into the image picker screen.
 */
package app.imagepicker;

import com.draranor.image_compressor.screens.imagePicker.ImagePicker;

public interface ImagePickerInjector {

    void inject(ImagePicker binding);

}
