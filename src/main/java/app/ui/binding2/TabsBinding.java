package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a titled tab screen. TabLayout and ViewPager2 are exposed side by side, and getRoot
 * returns the LinearLayout passed first.
 */
public final class TabsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    public TabsBinding(LinearLayout linearLayout, TextView textView, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.title = textView;
        this.tabs = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
