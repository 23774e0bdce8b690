package app.databinding.latest.interfaces;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.gallery.ImageItem;

/**
 * Implemented by the host of the folder pages: hands them the shared selection.
 */
public interface MediaPickerInterface {
    /**
     * All folder pages observe this one list of selected images.
     */
    LiveData<ArrayList<ImageItem>> getImages();
}
