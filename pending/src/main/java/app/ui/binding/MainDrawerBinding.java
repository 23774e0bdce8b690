package app.ui.binding;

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

/**
 * View binding for a layout whose root and secondaryDrawer are both DrawerLayouts; fields are
 * final and assigned once in the constructor.
 */
public final class MainDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final DrawerLayout secondaryDrawer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final LinearLayout sideContainer;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Arguments are positional and several share a type, so their order must match the callers;
     * nine of the fourteen views are exposed: both buttons, both drawers, the content frame and
     * the banner, side, toolbar and footer layouts.
     */
    public MainDrawerBinding(@NonNull DrawerLayout root, @NonNull FrameLayout contentFrame,
                              @NonNull RelativeLayout relativeLayout,
                              @NonNull LinearLayout bannerContainer,
                              @NonNull LinearLayout sideContainer,
                              @NonNull ConstraintLayout content, @NonNull DrawerLayout secondaryDrawer,
                              @NonNull FrameLayout overlay, @NonNull ImageButton menuButton,
                              @NonNull LinearLayout toolbarLayout, @NonNull NavigationView navigationView,
                              @NonNull ImageButton closeButton, @NonNull LinearLayout footerLayout,
                              @NonNull LinearLayout extraLayout) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.bannerContainer = bannerContainer;
        this.sideContainer = sideContainer;
        this.secondaryDrawer = secondaryDrawer;
        this.menuButton = menuButton;
        this.toolbarLayout = toolbarLayout;
        this.closeButton = closeButton;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer DrawerLayout, not secondaryDrawer.
        return root;
    }
}
