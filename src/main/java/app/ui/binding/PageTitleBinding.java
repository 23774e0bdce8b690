/*
 * Abstract holder for a three-text layout, storing its TextViews and exposing a ProductItem
 * presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draranor.billing.ProductItem;

public abstract class PageTitleBinding extends ViewDataBinding {
    public final TextView firstText;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public ProductItem presenter;
    public final TextView secondText;
    public final TextView thirdText;

    public PageTitleBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
