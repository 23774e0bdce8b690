/*
 * Binds a folder row. It keeps the folder item and click handler given through setVariable and
 * records which of them changed in a bit mask. On executeBindings it writes the folder's file
 * count and title into two text views and attaches a click listener. Clicks on the inner
 * constraint layout reach onItemClick, which reads the item and handler current at that moment and
 * forwards them. Bit 0x1 marks a new item, 0x2 a new handler and 0x4 a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FolderItemBindingImpl extends FolderItemBinding implements app.listener2.ClickListener.ClickHandler {

    /**
     * Guarded by synchronized(this); the constructor replaces this start value with 0x4 when it
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback0;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    @NonNull
    public final TextView mboundView2;

    public FolderItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots from the inflated root: slot 0 is the row's
        // LinearLayout, 1 the ConstraintLayout, and 2 and 3 the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.nameTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.listener2.ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets both texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variable id 3 is the folder item and id 2 the click handler; any other id returns false
        // to tell the caller this binding does not use it.
        if (3 == variableId) {
            this.mItemData = (app.gallery.FolderItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // A new handler only sets bit 0x2, which no branch of executeBindings tests;
            // onItemClick instead reads the handler fresh on each click.
            this.mClickHandler = (app.callback.ItemClickHandler) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a variable set while bindings run
            // marks a fresh bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataPhotos1 = null;
        java.util.List itemDataPhotos = null;
        java.lang.String itemDataName = null;
        app.gallery.FolderItem itemData = mItemData;

        // 0x5 covers a new item (0x1) and a full rebind (0x4). Example: after setVariable(3,
        // folder) the mask is 0x1, so 0x1 & 0x5 is 1 and both texts are rewritten, while 0x1 & 0x4
        // is 0 and the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            if (itemData != null) {
                // read itemData.title
                itemDataName = itemData.title;
                // read itemData.files
                itemDataPhotos = itemData.files;
            }


                // read itemData.files.size()
                itemDataPhotos1 = "" + (itemDataPhotos != null ? itemDataPhotos.size() : 0);


            // The count string goes to nameTv and the title to mboundView2. A folder with 12 files
            // sets nameTv to "12"; with a null item nameTv shows "0" and mboundView2 gets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, itemDataPhotos1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDataName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, which happens once from the constructor unless
            // invalidateAll is called again; the same listener object is reused each time.
            this.mboundView1.setOnClickListener(mCallback0);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        app.gallery.FolderItem itemData = mItemData;
        app.callback.ItemClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set the click is dropped; otherwise the clicked view and the current
        // item, which may be null, are passed on, and the int argument is not used.
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onItemClick(callbackArg_1, itemData);
        }
    }
}
