/*
 * Data binding for a selectable image item: it shows an ImageItem's picture, resolution and file
 * size, passes the item's selected flag, inverted, to goneIf for the content group, and forwards
 * clicks on the image to an ItemClickHandler. setVariable stores the item (bit 1) or the handler
 * (bit 2) and requests a rebind. executeBindings then reads the stored item once and updates the
 * views. Nothing is observed, so a rebind starts only from setVariable or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;
import app.listener2.ClickListener;
import app.callback.ItemClickHandler;
import app.gallery.ImageItem;
import app.view.text.ResolutionText;

public class ItemCheckBinding extends CompareItemBinding implements ClickListener.ClickHandler {

    /**
     * checkBg and checkIcon carry no binding tag, so they are found by id into slots 5 and 6,
     * while slots 1–4 hold the tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.checkBg, 5);
        VIEW_IDS.put(R.id.checkIcon, 6);
    }

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1;

    public ItemCheckBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private ItemCheckBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The observed-field count is 0 because nothing here is LiveData, which is why
        // onFieldChange always returns false.
        super(bindingComponent, view, 0, (View) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (Group) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.contentGroup.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 3 is the ImageItem and id 2 the click handler; any other id returns false.
        if (3 == variableId) {
            this.itemData = (ImageItem) value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        } else if (2 != variableId) {
            return false;
        } else {
            this.clickHandler = (ItemClickHandler) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int width;
        int height;
        long fileSize;
        boolean gone;
        String filePath = null;
        boolean selected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageItem image = this.itemData;
        String transitionName = null;
        // 5 is item bit 1 or initial bit 4; handler bit 2 changes no view because the handler is
        // only read when a click arrives.
        long itemFlags = 5 & dirtyFlags;
        if (itemFlags != 0) {
            int id;
            if (image != null) {
                width = image.width;
                selected = image.selected;
                height = image.height;
                fileSize = image.fileSize;
                filePath = image.filePath;
                id = image.id;
            } else {
                id = 0;
                width = 0;
                height = 0;
                fileSize = 0;
            }
            gone = !selected;
            // For example, a selected item with id 42 gives gone = false and the transition name
            // "transition_42".
            transitionName = "transition_" + id;
        } else {
            // These defaults never reach a view, because the bind step below also requires
            // itemFlags.
            height = 0;
            fileSize = 0;
            width = 0;
            gone = false;
        }
        if ((4 & dirtyFlags) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }
        if (itemFlags != 0) {
            // View.setTransitionName exists only from API 21, so older devices skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setTransitionName(transitionName);
            }
            app.core.binding.BindingAdapters.bindImage(this.iconView, filePath);
            ResolutionText.setResolution(this.titleTv, width, height);
            app.core.binding.BindingAdapters.bindFileSize(this.subtitleTv, fileSize);
            app.core.binding.BindingAdapters.goneIf(this.contentGroup, gone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 also matches the item mask 5, so a full invalidation rebinds the item and
            // reinstalls the listener in one pass.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The handler gets the clicked view and the current item, which may be null; without a
        // handler the click is dropped.
        ItemClickHandler itemClickHandler = this.clickHandler;
        ImageItem image = this.itemData;
        boolean hasHandler = itemClickHandler != null;
        if (hasHandler) {
            itemClickHandler.onItemClick(view, image);
        }
    }
}
