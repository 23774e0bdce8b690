package app.eldaro;

import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;

/**
 * generatedComponent() is cast to this type and inject is called once, on first attach.
 */
public interface EldaRoInjector {
    void inject(EldaRoFragment fragment);
}
