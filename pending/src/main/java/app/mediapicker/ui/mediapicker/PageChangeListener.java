package app.mediapicker.ui.mediapicker;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import app.ui.binding2.TabsBinding;

import l.s.b.o_2;

public final class PageChangeListener extends ViewPager2.e {
    public final MediaPickerFragment fragment;

    public PageChangeListener(MediaPickerFragment mediaPickerFragment) {
        this.fragment = mediaPickerFragment;
    }

    @Override
    public void c(int i) {
        View view = ((TabsBinding) this.fragment.getTabsBinding()).title;
        o_2.d(view, "binding.selectAll");
        // The select-all view shows only on pages below 2, and only in multi-select mode.
        // Otherwise it is set to gone.
        boolean show = i < 2 && this.fragment.isMultiSelect();
        o_2.e(view, "$this$showIf");
        if (show) {
            o_2.e(view, "$this$show");
            view.setVisibility(0);
            return;
        }
        o_2.e(view, "$this$hide");
        view.setVisibility(8);
    }
}
