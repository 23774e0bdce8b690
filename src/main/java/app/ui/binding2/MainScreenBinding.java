/*
 * Binds the media picker's main screen. inflate creates the activity layout, and bind resolves
 * nine child views by id in turn, stopping at the first missing one and throwing with its resource
 * name. Several fields are named differently from their ids, such as actionButton for nextBtn.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class MainScreenBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageButton backBtn;
    public final TextView count;
    public final FrameLayout container;
    /**
     * Holds the view found under id nextBtn.
     */
    public final MaterialButton actionButton;
    public final FrameLayout searchViewContainer;
    /**
     * Holds the RecyclerView found under id selectedFilesList.
     */
    public final RecyclerView list;
    /**
     * Holds the card found under id selectionController.
     */
    public final MaterialCardView card;
    public final Toolbar toolbar;

    /**
     * Arguments are matched by position. The first RelativeLayout becomes root, the first
     * FrameLayout becomes container and the second becomes searchViewContainer. Swapping same-typed
     * arguments still compiles but assigns the wrong views.
     */
    public MainScreenBinding(RelativeLayout rootView, ImageButton backBtn, TextView count, FrameLayout fragmentContainer, MaterialButton nextBtn, RelativeLayout toolbarContent, FrameLayout searchViewContainer, RecyclerView selectedFilesList, MaterialCardView selectionController, Toolbar toolbar) {
        this.root = rootView;
        this.backBtn = backBtn;
        this.count = count;
        this.container = fragmentContainer;
        this.actionButton = nextBtn;
        this.searchViewContainer = searchViewContainer;
        this.list = selectedFilesList;
        this.card = selectionController;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the layout root, which bind
        // needs; addView then attaches it when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.nc_activity_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainScreenBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // Every lookup must succeed for the binding to be built; id is reassigned before each one,
        // so after a break it names the view that failed.
        missingId: {
            id = R.id.backBtn;
            ImageButton backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.count;
            TextView count = rootView.findViewById(id);
            if (count == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.nextBtn;
            MaterialButton nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }
            id = R.id.toolbarContent;
            // toolbarContent is required like the others, and a layout without it makes bind
            // throw.
            RelativeLayout toolbarContent = rootView.findViewById(id);
            if (toolbarContent == null) {
                break missingId;
            }
            id = R.id.searchViewContainer;
            FrameLayout searchViewContainer = rootView.findViewById(id);
            if (searchViewContainer == null) {
                break missingId;
            }
            id = R.id.selectedFilesList;
            RecyclerView selectedFilesList = rootView.findViewById(id);
            if (selectedFilesList == null) {
                break missingId;
            }
            id = R.id.selectionController;
            MaterialCardView selectionController = rootView.findViewById(id);
            if (selectionController == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The arguments follow the constructor's order, so toolbarContent sits between nextBtn
            // and searchViewContainer; the root must be a RelativeLayout for the cast to succeed.
            return new MainScreenBinding((RelativeLayout) rootView, backBtn, count, fragmentContainer, nextBtn, toolbarContent, searchViewContainer, selectedFilesList, selectionController, toolbar);
        }
        // For example, a layout lacking the toolbar id reaches this line after eight successful
        // lookups, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
