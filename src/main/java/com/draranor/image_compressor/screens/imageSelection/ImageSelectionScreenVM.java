/*
 * View model whose constructor takes a compression repository but stores nothing and defines no
 * methods.
 */
package com.draranor.image_compressor.screens.imageSelection;

import app.media.CompressionRepository;

import androidx.lifecycle.ViewModel;

public final class ImageSelectionScreenVM extends ViewModel {
    public ImageSelectionScreenVM(CompressionRepository repository) {
    }
}
