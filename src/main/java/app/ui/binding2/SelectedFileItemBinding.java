/*
 * Binds one selected-file row: inflate creates the row, and bind looks up the remove button and
 * the thumbnail, throwing with the first missing id's resource name.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

/**
 * Selected-file item binding with a ConstraintLayout root, a remove button and a
 * ClippedImageView thumbnail, passed to the constructor in that order.
 */
public final class SelectedFileItemBinding implements ViewBinding {
    /**
     * Holds the ImageButton found under id remove.
     */
    public final ImageButton removeButton;
    public final ConstraintLayout root;
    public final ClippedImageView thumb;

    public SelectedFileItemBinding(ConstraintLayout rootView, ImageButton remove, ClippedImageView thumb) {
        this.root = rootView;
        this.removeButton = remove;
        this.thumb = thumb;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static SelectedFileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attaching at inflate time keeps root pointing at the row, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.nc_item_selected_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectedFileItemBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // The labeled block lets each failed lookup jump to the error path with id still set to
        // the missing view.
        missingId: {
            id = R.id.remove;
            ImageButton remove = rootView.findViewById(id);
            if (remove == null) {
                break missingId;
            }
            id = R.id.thumb;
            ClippedImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }
            // Built only when both views exist; a root whose type is not ConstraintLayout throws
            // ClassCastException here.
            return new SelectedFileItemBinding((ConstraintLayout) rootView, remove, thumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
