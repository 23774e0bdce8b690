/*
 * Pushes each new list of selected images from the picker's LiveData into the picker's image list
 * adapter.
 */
package app.imagepicker;

import androidx.lifecycle.Observer;

import com.draranor.image_compressor.screens.imagePicker.ImagePicker;

import java.util.ArrayList;

import app.list.click.ImageListAdapter;

public final class SelectedImagesObserver<T> implements Observer {
    public final ImagePicker picker;

    public SelectedImagesObserver(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onChanged(Object value) {
        // Unchecked cast. A null value passes the cast but then throws NullPointerException at
        // addAll.
        ArrayList list = (ArrayList)value;
        ImageListAdapter adapter = this.picker.getAdapter();
        if (adapter == null) {
            // Throwing null raises NullPointerException, so an update that arrives before the
            // adapter exists fails here.
            throw null;
        } else {
            // Hand the differ a new list instance so the change is picked up.
            ArrayList copy = new ArrayList();
            copy.addAll(list);
            adapter.differ.submitList(copy);
        }
    }
}
