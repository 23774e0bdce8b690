/*
 * Tab selection listener whose three callbacks all do nothing, for places that require a listener
 * but need no reaction.
 */
package app.mediapicker.ui.mediapicker;

import com.google.android.material.tabs.TabLayout;

public final class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
