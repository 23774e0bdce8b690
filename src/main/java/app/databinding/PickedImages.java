/*
 * Holds a process-wide mutable list of ImageItem objects, shared through a static field.
 */
package app.databinding;

import app.gallery.ImageItem;

import java.util.ArrayList;
import java.util.List;

public final class PickedImages {

    public static final List<ImageItem> imageList = new ArrayList<>();

    public static final PickedImages instance = null;

}
