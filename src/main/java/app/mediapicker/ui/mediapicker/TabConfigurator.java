/*
 * Tab configuration strategy for the picker's tab mediator that labels each tab with a localized
 * string looked up through the host fragment.
 */
package app.mediapicker.ui.mediapicker;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import com.google.android.material.tabs.TabLayoutMediator;

import app.resources.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MediaPickerFragment fragment;

    public TabConfigurator(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        Fragment host;
        Intrinsics.checkNotNullParameter(tab, "tab");
        // The index is overwritten with a string resource id: 0 becomes media, 1 folders, and any
        // other index browse, matching the pager's page order.
        if (i == 0) {
            host = this.fragment;
            i = StringIds.media;
        } else if (i != 1) {
            host = this.fragment;
            i = StringIds.browse;
        } else {
            host = this.fragment;
            i = StringIds.folders;
        }
        tab.setText(host.getString(i));
    }
}
