/*
 * Hilt entry point that fills the dependencies of an ImageCompressorService.
 */
package app.service;

import com.draranor.image_compressor.latest.service.ImageCompressorService;

public interface ImageCompressorServiceInjector {
    void inject(ImageCompressorService imageCompressorService);
}
