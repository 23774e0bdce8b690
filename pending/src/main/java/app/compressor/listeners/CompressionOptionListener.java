package app.compressor.listeners;

import com.draranor.image_compressor._enums.CompressionProfile;

/**
 * Receives profile choices, button clicks, and quality, size and dimension values.
 */
public interface CompressionOptionListener {
    void applyProfile(CompressionProfile preset);

    void onCompressClick();

    void onResetClick();

    void setQualityText(String text, int dif);

    void setSizeText(String textSize, int dif);

    void setDimensions(int width, int height);
}
