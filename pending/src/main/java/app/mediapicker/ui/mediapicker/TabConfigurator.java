package app.mediapicker.ui.mediapicker;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import app.resources.StringIds;

import l.s.b.o_2;

public final class TabConfigurator implements d.f.b.c.l0.e.b {
    public final MediaPickerFragment fragment;

    public TabConfigurator(MediaPickerFragment mediaPickerFragment) {
        this.fragment = mediaPickerFragment;
    }

    @Override
    public final void a(TabLayout.g tab, int i) {
        Fragment host;
        o_2.e(tab, "tab");
        // Position 0 is titled media, 1 folders, and any other position browse. Here i is reused
        // to hold the string id.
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
        tab.a(host.W(i));
    }
}
