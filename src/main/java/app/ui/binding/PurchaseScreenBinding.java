/*
 * Builds the purchase-screen binding from an inflated view tree. The id table tells mapBindings
 * which slot each view goes into, the private constructor hands those slots to the base class in
 * its parameter order, and the root is tagged with the binding. There are no variables or observed
 * fields, so the only state is one dirty bit, which executeBindings clears without touching any
 * view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alyaanah.image_compressor.R;

public class PurchaseScreenBinding extends PurchaseBaseBinding  {

    /**
     * Slot 0 is the root layout and slots 1 to 20 come from this table, which is why mapBindings
     * is asked for 21 slots; adding a view here means raising that count.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_back_btn, 1);
        sViewsWithIds.put(R.id.purchase_upgrade_premium_text, 2);
        sViewsWithIds.put(R.id.purchase_alert, 3);
        sViewsWithIds.put(R.id.purchase_upgrade_premium, 4);
        sViewsWithIds.put(R.id.batchicon, 5);
        sViewsWithIds.put(R.id.batchprocesstext, 6);
        sViewsWithIds.put(R.id.noadicon, 7);
        sViewsWithIds.put(R.id.noadtext, 8);
        sViewsWithIds.put(R.id.hqicon, 9);
        sViewsWithIds.put(R.id.hqtext, 10);
        sViewsWithIds.put(R.id.vertical_guide, 11);
        sViewsWithIds.put(R.id.horizonral1, 12);
        sViewsWithIds.put(R.id.horizontal2, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
        sViewsWithIds.put(R.id.unlockbtn, 15);
        sViewsWithIds.put(R.id.unlockicon, 16);
        sViewsWithIds.put(R.id.unlocktext, 17);
        sViewsWithIds.put(R.id.footerdescription, 18);
        sViewsWithIds.put(R.id.cncltxt, 19);
        sViewsWithIds.put(R.id.hlink, 20);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public PurchaseScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private PurchaseScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not in slot order. For example, slot 5
        // (the batch icon) comes first, and slot 20 (the view with id hlink) fills the freetext
        // parameter that the base stores as titleText.
        super(bindingComponent, root, 0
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
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, so a caller cannot tell an
        // unknown id from an accepted one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag, which makes hasPendingBindings return false; no view is
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
