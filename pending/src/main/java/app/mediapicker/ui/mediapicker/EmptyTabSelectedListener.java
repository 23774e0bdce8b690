package app.mediapicker.ui.mediapicker;

import com.google.android.material.tabs.TabLayout;

/**
 * All three tab callbacks do nothing, so tab events are ignored.
 */
public final class EmptyTabSelectedListener implements TabLayout.d_2 {
    @Override
    public void a(TabLayout.g tab) {
    }

    @Override
    public void b(TabLayout.g tab) {
    }

    @Override
    public void c(TabLayout.g tab) {
    }
}
