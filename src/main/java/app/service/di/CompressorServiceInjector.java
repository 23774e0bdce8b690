package app.service.di;

import com.draranor.image_compressor.service.CompressorService;

/**
 * Implemented by the object InjectableCompressorService.generatedComponent() returns; onCreate casts that object to
 * this type to inject the service.
 */
public interface CompressorServiceInjector {
    void injectCompressorService(CompressorService service);
}
