/*
 * View binding for a full-screen image layout that holds a PhotoView and a toolbar under a
 * ConstraintLayout root. inflate creates the views from the layout resource and hands them to
 * bind, which looks up each child by id and builds the binding. The first missing child ends
 * binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityFullScreenImageViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final Toolbar toolbar;

    public ActivityFullScreenImageViewBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull PhotoView photoView, @NonNull Toolbar toolbar) {
        this.root = rootView;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityFullScreenImageViewBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityFullScreenImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation; passing true with a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.activity_full_screen_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFullScreenImageViewBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // A null lookup breaks out with id still set to that view, which the message below
        // reports.
        missingId: {
            id = R.id.photoView;
            PhotoView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Casting the root assumes the layout's top view is a ConstraintLayout.
            return new ActivityFullScreenImageViewBinding((ConstraintLayout) rootView, photoView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
