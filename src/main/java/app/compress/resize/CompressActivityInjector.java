package app.compress.resize;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

/**
 * Implemented by the object returned from BaseCompressActivity.generatedComponent(), which calls inject before
 * super.onCreate.
 */
public interface CompressActivityInjector {
    /**
     * Injects the members of the given activity.
     */
    void inject(CompressActivity compressActivity);
}
