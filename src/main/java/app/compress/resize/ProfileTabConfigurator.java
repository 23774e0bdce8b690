/*
 * Stateless singleton that labels pager tabs by position: 0 is "Pixel", 1 is "Percentage" and 2 is
 * "Size".
 */
package app.compress.resize;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final ProfileTabConfigurator INSTANCE = new ProfileTabConfigurator();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        String title;
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (position == 0) {
            title = "Pixel";
        } else if (position == 1) {
            title = "Percentage";
        } else if (position != 2) {
            return;
        } else {
            title = "Size";
        }
        tab.setText(title);
    }
}
