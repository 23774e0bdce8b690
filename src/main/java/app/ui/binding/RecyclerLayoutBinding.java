/*
 * Inflates the file-list bottom sheet and binds its RecyclerView. inflate always inflates detached
 * and then attaches the root by hand, and bind looks the list up by id and throws when it is
 * absent.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView filesList;

    public RecyclerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView filesList) {
        this.rootView = rootView;
        this.filesList = filesList;
    }

    // root view of the layout
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public static RecyclerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the sheet's own root rather than the parent,
        // which bind casts to LinearLayout; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.file_list_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerLayoutBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            id = R.id.filesList;
            RecyclerView filesList = rootView.findViewById(id);
            if (filesList == null) {
                break missingId;
            }
            return new RecyclerLayoutBinding((LinearLayout) rootView, filesList);
        }
        // Reached only by breaking out of the block; the id's resource name lets the exception
        // message name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
