/*
 * Binds the media picker's tab screen: bind resolves the select-all text, the tab layout and the
 * pager by id under the root, and stops with an exception naming the first id that is missing.
 */
package app.ui.binding2;

import com.alyaanah.image_compressor.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the media picker tabs with a select-all text. TabLayout and ViewPager2 are exposed side by side, and getRoot
 * returns the LinearLayout passed first.
 */
public final class TabsBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Holds the TextView found under id select_all.
     */
    public final TextView selectAll;
    /**
     * Holds the TabLayout found under id tab_layout.
     */
    public final TabLayout tabs;
    /**
     * Holds the ViewPager2 found under id viewPager2.
     */
    public final ViewPager2 viewPager;

    public TabsBinding(LinearLayout rootView, TextView selectAll, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.root = rootView;
        this.selectAll = selectAll;
        this.tabs = tabLayout;
        this.viewPager = viewPager2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the new root, so bind receives the layout rather
        // than the parent.
        View root = inflater.inflate(R.layout.nc_fragment_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabsBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        missingId: {
            // Lookups run in constructor order, so a layout missing both select_all and tab_layout
            // reports only select_all.
            id = R.id.select_all;
            TextView selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.viewPager2;
            ViewPager2 viewPager2 = rootView.findViewById(id);
            if (viewPager2 == null) {
                break missingId;
            }
            return new TabsBinding((LinearLayout) rootView, selectAll, tabLayout, viewPager2);
        }
        // getResourceName turns the stored numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
