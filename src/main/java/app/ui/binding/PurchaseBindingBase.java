/*
 * Abstract data-binding base for a purchase layout. Its constructor takes twenty views but
 * forwards only the binding component, root and observable field count to ViewDataBinding and
 * stores none of the views, so subclasses such as TestPurchaseBinding keep their own references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PurchaseBindingBase extends ViewDataBinding {
  public PurchaseBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView batchicon, TextView batchprocesstext, TextView cncltxt, TextView footerdescription,
      TextView hlink, Guideline horizonral1, Guideline horizontal2, ImageView hqicon, TextView hqtext,
      ImageView noadicon, TextView noadtext, ImageView purchaseAlert, ImageView purchaseBackBtn,
      ImageView purchaseUpgradePremium, TextView purchaseUpgradePremiumText, RecyclerView recyclerview,
      ConstraintLayout unlockbtn, ImageView unlockicon, TextView unlocktext,
      Guideline verticalGuide) {
    super(bindingComponent, root, localFieldCount);
  }
}
