/*
 * Data binding for a purchase card that shows a ProductItem's offer label, period and price.
 * setVariable stores the presenter and sets a dirty bit under the object lock. The library then
 * calls executeBindings, which takes and clears the bits under the same lock and writes the three
 * texts. The labels come from fixed tables keyed by product id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.draranor.billing.ProductItem;

import com.google.android.material.card.MaterialCardView;


import kotlin.jvm.internal.Intrinsics;

/**
 * firstText, secondText, thirdText and presenter are inherited from PageTitleBinding.
 */
public class ItemPurchaseLayoutBinding extends PageTitleBinding  {
  /**
   * -1 sets every bit, so a check before the first binding reports pending work. Bit 0x1 marks a
   * new presenter; invalidateAll() assigns 0x2.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final MaterialCardView cardView;

  public ItemPurchaseLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // mapBindings gathers the layout's tagged views into a 4-slot array with no include or id
    // table; slot 0 is the card and slots 1 to 3 are text views.
    this(component, view, mapBindings(component, view, 4,
      null, null));
  }

  private ItemPurchaseLayoutBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    // Passes zero observable fields, then the text views in the base constructor's order: slot 2,
    // slot 1, slot 3.
    super(component, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find these views.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.thirdText.setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets a dirty bit and requests a rebind, so the first pass fills the texts.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is taken, as the presenter; any other id is left alone and false is
    // returned.
    if (3 == variableId) {
      this.presenter = (ProductItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      // Notifies observers of property 3, then schedules a rebind rather than binding at once.
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a presenter set during binding keeps its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String presenterSkuId = null;
    ProductItem presenter = this.presenter;
    java.lang.String presenterCurrency = null;
    java.lang.String presenterPrice = null;

    // Both dirty bits lead to the same reads; with a null presenter all three strings stay null.
    if ((dirtyFlags & 0b11L) != 0) {if (presenter != null) {
      // read presenter.productId
      presenterSkuId = presenter.productId;
      // read presenter.currency
      presenterCurrency = presenter.currency;
      // read presenter.price
      presenterPrice = presenter.price;
    }
                     }
    if ((dirtyFlags & 0b11L) != 0) {
      TextView firstText = this.firstText;
      Intrinsics.checkNotNullParameter(firstText, "view");
      // The product id must be non-null by this point: a null presenter or productId fails this
      // check before the switch.
      Intrinsics.checkNotNullParameter(presenterSkuId, "skuId");
      java.lang.String freeTrialText;
      // The three known product ids map to fixed labels; any other id shows an empty label.
      switch (presenterSkuId) {
        case "monthly_premium":
          freeTrialText = "3 days free trial";
          break;
        case "yearly_premium":
          freeTrialText = "7 days free trial";
          break;
        case "lifetime_premium":
          freeTrialText = "one time purchase";
          break;
        default:
          freeTrialText = "";
          break;
      }
      firstText.setText(freeTrialText);
      TextView secondText = this.secondText;
      Intrinsics.checkNotNullParameter(secondText, "view");
      Intrinsics.checkNotNullParameter(presenterSkuId, "skuId");
      // currency must also be non-null, though only the product id picks the period text.
      Intrinsics.checkNotNullParameter(presenterCurrency, "currency");
      java.lang.String periodText;
      switch (presenterSkuId) {
        case "monthly_premium":
          periodText = "1 Month";
          break;
        case "yearly_premium":
          periodText = "1 Year";
          break;
        case "lifetime_premium":
          periodText = "Lifetime";
          break;
        default:
          // An unknown id shows "Not Found" here, while the first text stays empty.
          periodText = "Not Found";
          break;
      }
      secondText.setText(periodText);
      // The price goes through the data-binding text adapter, which skips setText when the text is
      // unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, presenterPrice);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, which leaves 0x2 set, until executeBindings clears the bits.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings treats either bit
      // the same.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are tracked, so no field change triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
