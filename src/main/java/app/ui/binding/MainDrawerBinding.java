/*
 * View binding for the home screen layout. inflate creates it from the activity_home resource;
 * bind looks up twelve child views by id and fails with a NullPointerException naming the first id
 * it cannot find. The constructor keeps nine references, and the root DrawerLayout fills two of
 * them. Every lookup is checked even for views the binding later drops, so the layout must still
 * contain all twelve.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final LinearLayout compressBtn;

    /**
     * Not a separate view: bind passes the root DrawerLayout for both root and secondaryDrawer.
     */
    @NonNull
    public final DrawerLayout secondaryDrawer;

    @NonNull
    public final LinearLayout resultBtn;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageButton menuBtn;

    @NonNull
    public final LinearLayout cropBtn;

    @NonNull
    public final LinearLayout moreFromCard;

    @NonNull
    public final ImageButton premiumBtn;

    /**
     * homeToolbar, homeContent, homeFragmentContainer, navView and homeCards are required
     * arguments but are not stored, so they cannot be reached through this binding.
     */
    public MainDrawerBinding(@NonNull DrawerLayout root, @NonNull FrameLayout adContainer,
                              @NonNull RelativeLayout homeToolbar,
                              @NonNull LinearLayout compressBtn,
                              @NonNull LinearLayout cropBtn,
                              @NonNull ConstraintLayout homeContent, @NonNull DrawerLayout secondaryDrawer,
                              @NonNull FrameLayout homeFragmentContainer, @NonNull ImageButton menuBtn,
                              @NonNull LinearLayout moreFromCard, @NonNull NavigationView navView,
                              @NonNull ImageButton premiumBtn, @NonNull LinearLayout resultBtn,
                              @NonNull LinearLayout homeCards) {
        this.root = root;
        this.adContainer = adContainer;
        this.compressBtn = compressBtn;
        this.cropBtn = cropBtn;
        this.secondaryDrawer = secondaryDrawer;
        this.menuBtn = menuBtn;
        this.moreFromCard = moreFromCard;
        this.premiumBtn = premiumBtn;
        this.resultBtn = resultBtn;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static MainDrawerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static MainDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards, so parent still
        // supplies layout params; passing true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainDrawerBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // When a lookup returns null, break leaves the block with id still naming that view, and
        // the message below reports it. Removing any of the five dropped views from the layout
        // still makes binding fail.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.homeToolbar;
            RelativeLayout homeToolbar = rootView.findViewById(id);
            if (homeToolbar == null) {
                break missingId;
            }
            id = R.id.compressBtn;
            LinearLayout compressBtn = rootView.findViewById(id);
            if (compressBtn == null) {
                break missingId;
            }
            id = R.id.cropBtn;
            LinearLayout cropBtn = rootView.findViewById(id);
            if (cropBtn == null) {
                break missingId;
            }
            id = R.id.homeContent;
            ConstraintLayout homeContent = rootView.findViewById(id);
            if (homeContent == null) {
                break missingId;
            }
            id = R.id.homeFragmentContainer;
            FrameLayout homeFragmentContainer = rootView.findViewById(id);
            if (homeFragmentContainer == null) {
                break missingId;
            }
            id = R.id.menuBtn;
            ImageButton menuBtn = rootView.findViewById(id);
            if (menuBtn == null) {
                break missingId;
            }
            id = R.id.moreFromCard;
            LinearLayout moreFromCard = rootView.findViewById(id);
            if (moreFromCard == null) {
                break missingId;
            }
            id = R.id.navView;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }
            id = R.id.premiumBtn;
            ImageButton premiumBtn = rootView.findViewById(id);
            if (premiumBtn == null) {
                break missingId;
            }
            id = R.id.resultBtn;
            LinearLayout resultBtn = rootView.findViewById(id);
            if (resultBtn == null) {
                break missingId;
            }
            id = R.id.homeCards;
            LinearLayout homeCards = rootView.findViewById(id);
            if (homeCards == null) {
                break missingId;
            }
            // The root is cast to DrawerLayout for both root and secondaryDrawer; a layout with
            // another root type throws ClassCastException here.
            return new MainDrawerBinding((DrawerLayout) rootView, adContainer, homeToolbar, compressBtn, cropBtn, homeContent, (DrawerLayout) rootView, homeFragmentContainer, menuBtn, moreFromCard, navView, premiumBtn, resultBtn, homeCards);
        }
        // getResourceName gives the id as a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
