package com.draranor.image_compressor.screens.imageSelection;

import app.media.CompressionListAdapter;

import i.s.j0;

/**
 * AppComponent finds this view model's factory provider by this class's full name.
 */
public final class ImageSelectionScreenVM extends j0 {
    public ImageSelectionScreenVM(CompressionListAdapter repository) {
    }
}
