package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base for the empty-state layout; the animation and hint views are accepted but not kept.
 */
public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    // The root of layout_empty_state, which the screens that include it show or hide.
    public final View emptyStateLayout;

    public EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView emptyAnimation,
                                    TextView emptyHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateLayout = _root;
    }
}
