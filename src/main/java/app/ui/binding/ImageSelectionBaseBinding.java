/*
 * Abstract holder for the image selection screen's views. A subclass binding finds the views and
 * passes them to the constructor, which stores them in public final fields so callers can reach
 * them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Subclasses supply the binding component, root view and local field count as well as the views.
 */
public abstract class ImageSelectionBaseBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final FrameLayout bannerAdHolder;

    public final ImageButton clearSelectionButton;

    public final TextView selectionCount;

    public final TabLayout tabLayout;

    public final LinearLayout nextContainer;

    public final TextView nextButton;

    public final ViewPager2 viewPager;

    /**
     * Subclasses must pass views in this parameter order.
     */
    public ImageSelectionBaseBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ImageButton backButton, FrameLayout bannerAdHolder, ImageButton clearSelectionButton, TextView nextButton, LinearLayout nextContainer, TextView selectionCount, TabLayout tabLayout, ViewPager2 viewPager) {
        // localFieldCount is the number of observed values the subclass tracks. It goes to
        // ViewDataBinding unchanged.
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.bannerAdHolder = bannerAdHolder;
        this.clearSelectionButton = clearSelectionButton;
        this.nextButton = nextButton;
        this.nextContainer = nextContainer;
        this.selectionCount = selectionCount;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
