/*
 * Holds the home screen's views as data-binding fields. The constructor takes eleven views from
 * the layout and keeps seven of them as public final fields: the two ad holders, the menu and
 * premium buttons, and the three cards. A subclass supplies the views in a fixed order, and this
 * class adds nothing beyond what ViewDataBinding gives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerAdHolder;

    @NonNull
    public final ImageView compressCard;

    @NonNull
    public final ImageView menuBtn;

    @NonNull
    public final ImageView moreFromCard;

    @NonNull
    public final FrameLayout nativeAdLayout;

    @NonNull
    public final ImageView outputCard;

    @NonNull
    public final ImageView premiumBtn;

    public BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           Barrier adHolderBarrier, @NonNull FrameLayout bannerAdHolder,
                           Barrier barrierTop, @NonNull ImageView compressCard,
                           ConstraintLayout mainContainer, @NonNull ImageView menuBtn,
                           @NonNull ImageView moreFromCard, @NonNull FrameLayout nativeAdLayout,
                           @NonNull ImageView outputCard, @NonNull ImageView premiumBtn,
                           TextView title) {
        // The two barriers, mainContainer and title appear in the parameter list but are not
        // stored, so they cannot be reached through this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAdHolder = bannerAdHolder;
        this.compressCard = compressCard;
        this.menuBtn = menuBtn;
        this.moreFromCard = moreFromCard;
        this.nativeAdLayout = nativeAdLayout;
        this.outputCard = outputCard;
        this.premiumBtn = premiumBtn;
    }
}
