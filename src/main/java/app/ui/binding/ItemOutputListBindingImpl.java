/*
 * Binds one ImageItem to a list row: the thumbnail, resolution text, file size and the visibility
 * of a content group all come from the item, and a click on the thumbnail is forwarded, together
 * with the item, to an ItemClickHandler. setVariable stores the item or the handler and sets a
 * dirty bit, while executeBindings reads and clears the bits and updates only the affected views.
 * onItemClick reads both fields at click time. No observable fields are registered, so the row
 * changes only when setVariable or invalidateAll is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.alyaanah.image_compressor.R;

import app.view.text.ResolutionText;
import app.listener2.ClickListener;
import app.callback.ItemClickHandler;
import app.gallery.ImageItem;

public class ItemOutputListBindingImpl extends ItemOutputListBinding implements ClickListener.ClickHandler {


    /**
     * checkBg and checkIcon have no binding expressions; these entries place them at slots 5 and 6
     * so the constructor can pass them to the base class.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.checkBg, 5);
        sViewIds.put(R.id.checkIcon, 6);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener itemClickListener2;
    /**
     * Pending update bits: 0x1 a new item, 0x2 a new click handler, 0x4 a full rebind from
     * invalidateAll.
     */
    public long dirtyFlags;

    public ItemOutputListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ItemOutputListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero local fields means the row observes nothing, which is why onFieldChange below has
        // no cases.
        super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3], (Group) bindings[2]);
        this.dirtyFlags = -1;

        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);

        this.contentGroup.setTag(null);

        this.setRootTag(root);

        // The only listener, with source id 1, so onItemClick does not need to look at the id.
        itemClickListener2 = new ClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemWidth = 0;
        boolean itemSelected1 = false;
        int itemHeight = 0;
        String itemLabel = null;
        ImageItem item = this.item;
        int itemTransitionId = 0;
        long itemSize = 0;
        boolean itemSelected = false;
        String itemTransitionName = null;
        // Mask 0x5 means a new item or a full rebind. A handler change alone (0x2) updates no
        // view, because the handler is read only when a click happens.
        if ((dirtyFlags & (0x5L << 0)) != 0) {


            if (item != null) {
                // read item.width
                itemWidth = item.width;
                // read item.selected
                itemSelected1 = item.selected;
                // read item.height
                itemHeight = item.height;
                // read item.fileSize
                itemSize = item.fileSize;
                // read item.filePath
                itemLabel = item.filePath;
                // read item.id
                itemTransitionId = item.id;
            }


            // The group's flag is the negation of item.selected, so goneIf receives true for an
            // unselected item; a null item counts as unselected.
            itemSelected = !itemSelected1;
            // Builds a per-item transition name: id 42 gives transition_42, and a null item gives
            // transition_0.
            itemTransitionName = "transition_" + (itemTransitionId);
        }
        // batch finished
        if ((dirtyFlags & (0x4L << 0)) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.iconView.setOnClickListener(this.itemClickListener2);
        }
        if ((dirtyFlags & (0x5L << 0)) != 0) {

            // setTransitionName exists from API 21, so older devices skip it.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setTransitionName(itemTransitionName);
            }
            app.core.binding.BindingAdapters.bindImage(this.iconView, itemLabel);
            ResolutionText.setResolution(this.titleView, itemWidth, itemHeight);
            app.core.binding.BindingAdapters.bindFileSize(this.subtitleView, itemSize);
            app.core.binding.BindingAdapters.goneIf(this.contentGroup, itemSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits with 0x4 alone, which passes both the 0x4 and 0x5 checks, so
        // the next pass attaches the listener and rebinds every item view.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the item and id 2 the click handler. Each sets its own bit and requests a
        // rebind, and any other id returns false.
        if (3 == variableId) {
            this.item = (ImageItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();

        } else if (2 == variableId) {
            this.itemClickListener = (ItemClickHandler) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        ImageItem item = this.item;
        ItemClickHandler itemClickListener = this.itemClickListener;

        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;


        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            // Passes the clicked view and the item held at click time. With no handler the click
            // is dropped, and a null item is passed through unchanged.
            itemClickListener.onItemClick(callbackArg_0, item);
        }
    }
}
