/*
 * Wraps the crop result layout in a view binding. inflate builds the view tree, and bind looks up
 * each required child by id, failing on the first missing one, then keeps the button, path text,
 * result image and toolbar for callers. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final TextView outputPath;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppBarLayout appBar, @NonNull MaterialButton confirmBtn,
                                @NonNull TextView outputHint, @NonNull TextView outputPath,
                                @NonNull ImageView resultImage, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.outputPath = outputPath;
        this.resultImage = resultImage;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching lets the inflater build layout params from
        // the parent. Attaching is then done by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_crop_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // Each lookup sets id before it runs, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.confirmBtn;
            MaterialButton confirmBtn = rootView.findViewById(id);
            if (confirmBtn == null) {
                break missingId;
            }
            id = R.id.outputHint;
            TextView outputHint = rootView.findViewById(id);
            if (outputHint == null) {
                break missingId;
            }
            id = R.id.outputPath;
            TextView outputPath = rootView.findViewById(id);
            if (outputPath == null) {
                break missingId;
            }
            id = R.id.resultImage;
            ImageView resultImage = rootView.findViewById(id);
            if (resultImage == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // bind expects a view tree whose root is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ToolbarLayoutBinding((ConstraintLayout) rootView, appBar, confirmBtn, outputHint, outputPath, resultImage, toolbar);
        }
        // getResourceName returns the full package:type/name form, so the message names the
        // missing view, for example the toolbar id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
