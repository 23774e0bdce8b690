package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draranor.billing.ProductItem;

/**
 * Holds three title texts and a presenter for a page header; the presenter field is not wired to
 * any view here.
 */
public abstract class PageTitleBinding extends ViewDataBinding {
    public final TextView firstText;
    public ProductItem presenter;
    public final TextView secondText;
    public final TextView thirdText;

    public PageTitleBinding(Object obj, View view, int i2, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i2);
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
    }
}
