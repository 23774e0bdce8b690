/*
 * Holds the four views of the permission screen layout, each found once by id. inflate builds the
 * layout and hands its root to bind. bind looks up each required view and either returns a binding
 * or throws an error naming the first id it could not find.
 */
package com.draranor.image_compressor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alyaanah.image_compressor.R;

/**
 * View binding for fragment_permission_screen: the allow button, the app name and the progress
 * bar that PermissionScreen switches while the permission request runs.
 */
public final class FragmentPermissionScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button allowBnt;

    @NonNull
    public final TextView appName;

    @NonNull
    public final ProgressBar progressBar;

    public FragmentPermissionScreenBinding(@NonNull LinearLayout rootView, @NonNull Button allowBnt,
            @NonNull TextView appName, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.allowBnt = allowBnt;
        this.appName = appName;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards, so bind receives
        // the layout's own root rather than the parent; with attachToParent false the parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_permission_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPermissionScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id on
        // the view that was missing. The lookups stop at the first missing view, and later ones
        // are not checked.
        missingId: {
            id = R.id.allowBnt;
            Button allowBnt = rootView.findViewById(id);
            if (allowBnt == null) {
                break missingId;
            }
            id = R.id.appName;
            TextView appName = rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            // The root view is cast to LinearLayout, so the layout's top element has to be one or
            // the cast throws.
            return new FragmentPermissionScreenBinding((LinearLayout) rootView, allowBnt, appName, progressBar);
        }
        // The message carries the full resource name of the missing id rather than its number,
        // which makes the failing view easy to find in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
