/*
 * Entry point through which the generated component injects the image selection screen.
 */
package app.imageselection;

import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen;

public interface ImageSelectionInjector {

    void inject(ImageSelectionScreen binding);

}
