/*
 * Base binding for the purchase screen that receives twenty views in one constructor and keeps
 * four of them under its own names. A subclass must pass the views in this exact parameter order,
 * because each stored field is taken from a fixed parameter position, not matched by type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PurchaseBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final ConstraintLayout container;

    public PurchaseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView batchicon,
                                  TextView batchprocesstext, TextView cncltxt, TextView footerdescription,
                                  TextView freetext, Guideline horizonral1, Guideline horizontal2,
                                  ImageView hqicon, TextView hqtext, ImageView noadicon, TextView noadtext,
                                  ImageView purchaseAlert, ImageView purchaseBackBtn, ImageView purchaseUpgradePremium,
                                  TextView purchaseUpgradePremiumText, RecyclerView recyclerview, ConstraintLayout unlockbtn,
                                  ImageView unlockicon, TextView unlocktext, Guideline verticalGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        // The free-text view is stored as titleText, the back button as imageView and the
        // unlock-button container as container.
        this.titleText = freetext;
        this.imageView = purchaseBackBtn;
        this.recyclerview = recyclerview;
        this.container = unlockbtn;
    }
}
