/*
 * Declares the close and purchase buttons of a purchase dialog for a data-binding subclass; the
 * message and title views are accepted by the constructor but not stored, so callers reach only
 * the two buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PurchaseDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final MaterialButton purchaseButton;

    public PurchaseDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeBtn, TextView message, MaterialButton purchaseBtn, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeBtn;
        this.purchaseButton = purchaseBtn;
    }
}
