package app.outputlist;

import com.draranor.image_compressor.screens.outputList.SelectedImageListScreen;

/**
 * generatedComponent() is cast to this type and inject is called once, on first attach.
 */
public interface SelectedImageListInjector {
    void inject(SelectedImageListScreen fragment);
}
