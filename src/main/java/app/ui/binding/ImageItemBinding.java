/*
 * Builds a view binding for the horizontal_folder_list layout. inflate creates the layout detached
 * and optionally adds it to the parent, and bind finds the check icon and the title by id before
 * building the binding. The root view serves as both rootLayout and contentLayout.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Although marked nullable, check and title are never null in a binding made by bind, which
     * throws when either is missing.
     */
    @Nullable
    public final ImageView check;

    @Nullable
    public final TextView title;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageItemBinding(ConstraintLayout rootLayout, ImageView check,
                            ConstraintLayout contentLayout, TextView title) {
        this.rootLayout = rootLayout;
        this.check = check;
        this.contentLayout = contentLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.horizontal_folder_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageItemBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            id = R.id.check;
            ImageView check = rootView.findViewById(id);
            if (check == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The same root object is passed as both rootLayout and contentLayout, so it must be a
            // ConstraintLayout, and a change made through one field shows through the other.
            return new ImageItemBinding((ConstraintLayout) rootView, check, (ConstraintLayout) rootView, title);
        }
        // id holds whichever lookup failed; for a missing check view the message names R.id.check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
