package app.mediapicker.ui.mediapicker;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import app.ui.binding2.TabsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MediaPickerFragment fragment;

    public PageChangeListener(MediaPickerFragment mediaPickerFragment) {
        this.fragment = mediaPickerFragment;
    }

    @Override
    public void onPageSelected(int i) {
        View view = ((TabsBinding) this.fragment.getTabsBinding()).title;
        Intrinsics.checkNotNullExpressionValue(view, "binding.selectAll");
        // The select-all view shows only on pages below 2, and only in multi-select mode.
        // Otherwise it is set to gone.
        boolean show = i < 2 && this.fragment.isMultiSelect();
        Intrinsics.checkNotNullParameter(view, "$this$showIf");
        if (show) {
            Intrinsics.checkNotNullParameter(view, "$this$show");
            view.setVisibility(0);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "$this$hide");
        view.setVisibility(8);
    }
}
