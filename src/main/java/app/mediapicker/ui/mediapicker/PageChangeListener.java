/*
 * Page-change callback that shows or hides the picker fragment's select-all view each time the
 * pager selects a page.
 */
package app.mediapicker.ui.mediapicker;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brarazo.mediapicker.presentation.fragments.mediPicker.MediaPickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MediaPickerFragment fragment;

    public PageChangeListener(MediaPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        View selectAll = this.fragment.getTabsBinding().selectAll;
        Intrinsics.checkNotNullExpressionValue(selectAll, "binding.selectAll");
        // Select-all is shown only on pages 0 and 1 (media list and folders) while multi-select is
        // on; page 2 (browse) or single-select mode hides it.
        boolean show = position < 2 && this.fragment.isMultiSelect();
        Intrinsics.checkNotNullParameter(selectAll, "$this$showIf");
        if (show) {
            Intrinsics.checkNotNullParameter(selectAll, "$this$show");
            selectAll.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.checkNotNullParameter(selectAll, "$this$hide");
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        selectAll.setVisibility(View.GONE);
    }
}
