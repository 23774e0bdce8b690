/*
 * Data binding for a purchase screen layout that has no variables. The constructor uses the static
 * id table to collect 21 views, passes twenty of them to PurchaseBindingBase in its parameter
 * order and keeps slot 0 as the root layout. A binding pass only clears the dirty flags, since no
 * view depends on data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.alyaanah.image_compressor.R;

public class TestPurchaseBinding extends PurchaseBindingBase  {
  /**
   * Maps view ids to slots 1 to 20 of the bindings array; the static block at the end of the class
   * fills it before any instance exists.
   */
  public static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  public TestPurchaseBinding(@Nullable DataBindingComponent component, @NonNull View view) {
    // 21 slots: slot 0 plus the twenty ids in the table.
    this(component, view, mapBindings(component, view, 21,
      null, viewsWithIds));
  }

  private TestPurchaseBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 5 comes first and slot
    // 11 last.
    super(component, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[20]
        , (Guideline) bindings[12]
        , (Guideline) bindings[13]
        , (ImageView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (ImageView) bindings[16]
        , (TextView) bindings[17]
        , (Guideline) bindings[11]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root layout.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views depend on data, so a pass only resets the flags.
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields exist, so field changes are never handled.
    switch (localFieldId) {
        default:
        return false;
    }
  }

  static {viewsWithIds = new SparseIntArray();
viewsWithIds.put(R.id.purchase_back_btn, 1);
viewsWithIds.put(R.id.purchase_upgrade_premium_text, 2);
viewsWithIds.put(R.id.purchase_alert, 3);
viewsWithIds.put(R.id.purchase_upgrade_premium, 4);
viewsWithIds.put(R.id.batchicon, 5);
viewsWithIds.put(R.id.batchprocesstext, 6);
viewsWithIds.put(R.id.noadicon, 7);
viewsWithIds.put(R.id.noadtext, 8);
viewsWithIds.put(R.id.hqicon, 9);
viewsWithIds.put(R.id.hqtext, 10);
viewsWithIds.put(R.id.vertical_guide, 11);
viewsWithIds.put(R.id.horizonral1, 12);
viewsWithIds.put(R.id.horizontal2, 13);
viewsWithIds.put(R.id.recyclerview, 14);
viewsWithIds.put(R.id.unlockbtn, 15);
viewsWithIds.put(R.id.unlockicon, 16);
viewsWithIds.put(R.id.unlocktext, 17);
viewsWithIds.put(R.id.footerdescription, 18);
viewsWithIds.put(R.id.cncltxt, 19);
viewsWithIds.put(R.id.hlink, 20);
};
}
