/*
 * Callback contract for a compression options UI: it reports a chosen profile, a request for a
 * custom size or resolution, or a chosen resolution, size or quality.
 */
package app.compressor.listeners;

import com.draranor.image_compressor._enums.CompressionProfile;

public interface CompressionOptionListener {
    void onProfileSelected(CompressionProfile preset);

    void onCustomSize();

    void onCustomResolution();

    void onResolutionSelected(String text, int dif);

    void onSizeSelected(String textSize, int dif);

    void onQualitySelected(int quality, int dif);
}
