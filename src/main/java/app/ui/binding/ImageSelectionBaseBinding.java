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
 * Abstract base for the image selection screen. Its view fields are final and set once in the
 * constructor.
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
     * Subclasses must pass views in this parameter order: textView becomes nextButton and textView2
     * becomes selectionCount.
     */
    public ImageSelectionBaseBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ImageButton imageButton, FrameLayout frameLayout, ImageButton imageButton2, TextView textView, LinearLayout linearLayout, TextView textView2, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = imageButton;
        this.bannerAdHolder = frameLayout;
        this.clearSelectionButton = imageButton2;
        this.nextButton = textView;
        this.nextContainer = linearLayout;
        this.selectionCount = textView2;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
