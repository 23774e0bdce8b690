/*
 * Holds the views of a card with a header, a seek bar with a value label, a content area with an
 * icon, and a tab layout paired with a ViewPager2. Besides its own names, five fields repeat some
 * of these views under other names, so two names lead to one view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.warkiz.widget.IndicatorSeekBar;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TextView valueTv;

    // The names the compress screen's listeners read.
    @NonNull
    public final IndicatorSeekBar qualitySeekbar;

    @NonNull
    public final TextView qualityTv;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ConstraintLayout resizeComponents;

    @NonNull
    public final ImageView resizeExpandIcon;

    /**
     * headerBarrier, pagerContainer and indicatorText are accepted but not stored, so they can
     * only be reached through the root card's view tree.
     */
    public OnboardingBinding(CardView rootCard, Barrier headerBarrier, TextView titleTv,
                             RelativeLayout pagerContainer, IndicatorSeekBar seekBar,
                             TextView valueTv, ConstraintLayout contentLayout, ImageView iconView,
                             TabLayout tabLayout, TextView indicatorText, ViewPager2 viewPager,
                             RelativeLayout bottomLayout) {
        this.rootCard = rootCard;
        this.titleTv = titleTv;
        this.seekBar = seekBar;
        this.valueTv = valueTv;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bottomLayout = bottomLayout;
        // These aliases share objects with the fields above: qualitySeekbar is seekBar, qualityTv
        // is valueTv, hint is titleTv, resizeComponents is contentLayout and resizeExpandIcon is
        // iconView. A listener set or text changed through either name affects the same view.
        this.qualitySeekbar = seekBar;
        this.qualityTv = valueTv;
        this.hint = titleTv;
        this.resizeComponents = contentLayout;
        this.resizeExpandIcon = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The card passed first to the constructor is the root.
        return rootCard;
    }

}
