/*
 * Binding for one folder row: inflate creates the row layout and hands it to bind, which looks up
 * the four child views by id and fails at the first one that is absent.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brarazo.mediapicker.presentation.views.ClippedImageView;

public final class AlbumItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView fileCount;
    public final TextView totalSize;
    public final ClippedImageView thumb;
    public final TextView title;

    /**
     * The parameter order differs from the field order: thumb and title come before totalSize.
     * Callers must follow the constructor, not the field list.
     */
    public AlbumItemBinding(LinearLayout rootView, TextView fileCount, ClippedImageView thumb, TextView title, TextView totalSize) {
        this.root = rootView;
        this.fileCount = fileCount;
        this.thumb = thumb;
        this.title = title;
        this.totalSize = totalSize;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the row itself rather than the parent;
        // addView then attaches it, and it needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.nc_item_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlbumItemBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // and every later lookup is skipped.
        missingId: {
            id = R.id.fileCount;
            TextView fileCount = rootView.findViewById(id);
            if (fileCount == null) {
                break missingId;
            }
            id = R.id.thumb;
            ClippedImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.totalSize;
            TextView totalSize = rootView.findViewById(id);
            if (totalSize == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new AlbumItemBinding((LinearLayout) rootView, fileCount, thumb, title, totalSize);
        }
        // The numeric id is turned into its resource name so the exception message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
