/*
 * Binds one finished-compression result to a card. setVariable stores the item and marks it dirty,
 * and executeBindings later copies the item's size, date, image and transition name into the
 * views. Two dirty bits are used, 0x1 for a new item and 0x2 for a full rebind, and either one
 * triggers the same full pass. With no item set, every number falls back to zero, so the card
 * shows "0x0", the placeholder image and the transition name "transition_0".
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;
import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor._enums.CompressionState;

import app.compression.dao.FinishedCompressionInfo;

public class ItemImageBinding extends ItemCardBindingBase  {

    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public final TextView subtitle;

    public ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into five slots: slot 0 is the card view, and slots 1 to 4 are the
        // image and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[0]
            );
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Id 3 is the item variable; any other id returns false.
        if (3 == variableId) {
            this.item = (FinishedCompressionInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies listeners of property 3 before scheduling the rebind that will read the new
            // item.
            notifyPropertyChanged(3);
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
        // Flags are copied and cleared under the lock, so a change that arrives during the bind
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItem0Id = 0;
        boolean isVisible = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItem0TypeGetPath = null;
        int androidxDatabindingViewDataBindingSafeUnboxItem0Width = 0;
        java.lang.String formatResultSizeTextId = null;
        int androidxDatabindingViewDataBindingSafeUnboxItem0Height = 0;
        java.lang.Long androidxDatabindingViewDataBindingSafeUnboxItem0DateCreated = null;
        // The item is read once so that every view is bound from the same object, even if
        // setVariable runs meanwhile.
        app.compression.dao.FinishedCompressionInfo item = this.item;
        CompressionState itemCompressionState = null;
        java.lang.String formatResultItemIdItemWidth = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all locals keep their defaults: id, width and height are 0, and
                // path, date and state are null. A null state still counts as not FAILED, so the
                // subtitle stays visible.
                if (item != null) {
                    // read item.compressionId
                    androidxDatabindingViewDataBindingSafeUnboxItem0Id = item.compressionId;
                    // read item.filePath
                    androidxDatabindingViewDataBindingSafeUnboxItem0TypeGetPath = item.filePath;
                    // read item.width
                    androidxDatabindingViewDataBindingSafeUnboxItem0Width = item.width;
                    // read item.height
                    androidxDatabindingViewDataBindingSafeUnboxItem0Height = item.height;
                    // the output file's time stands for the date it was made
                    androidxDatabindingViewDataBindingSafeUnboxItem0DateCreated = item.filePath != null ? new java.io.File(item.filePath).lastModified() : null;
                    // read item.compressionState
                    itemCompressionState = item.compressionState;
                }


            // Example: compression id 42 gives "transition_42", which is set on the card below as
            // its transition name.
            formatResultItemIdItemWidth = "transition_" + androidxDatabindingViewDataBindingSafeUnboxItem0Id;

                // the subtitle is shown unless the compression failed
                isVisible = (itemCompressionState) != (CompressionState.FAILED);
                // Example: a 1920 by 1080 result gives "1920x1080".
                formatResultSizeTextId = androidxDatabindingViewDataBindingSafeUnboxItem0Width  +"x"+ androidxDatabindingViewDataBindingSafeUnboxItem0Height;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            app.core.binding.BindingAdapters.visibleIf(this.subtitle, isVisible);

            // load the item's image, or only the placeholder when it has no path
            ImageView imageView = this.icon;
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request;
            // Both requests centre-crop, and the placeholder shows while the file loads.
            if (androidxDatabindingViewDataBindingSafeUnboxItem0TypeGetPath != null) {
                request = com.bumptech.glide.Glide.with(imageView.getContext()).asDrawable()
                        .load(androidxDatabindingViewDataBindingSafeUnboxItem0TypeGetPath)
                        .placeholder(R.drawable.placeholder).centerCrop();
            } else {
                request = com.bumptech.glide.Glide.with(imageView.getContext()).load(R.drawable.placeholder)
                        .placeholder(R.drawable.placeholder).centerCrop();
            }
            // The 400 by 400 override makes Glide decode at that size rather than at the view's
            // measured size.
            request.apply(new com.bumptech.glide.request.RequestOptions().override(400, 400)).into(imageView);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, formatResultSizeTextId);
            // safeUnbox turns a null date into 0; File.lastModified also returns 0 for a file that
            // does not exist.
            app.core.binding.BindingAdapters.setDateText(this.subtitleText, safeUnbox(androidxDatabindingViewDataBindingSafeUnboxItem0DateCreated));
            // setTransitionName exists only from API 21, hence the build check.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.cardView.setTransitionName(formatResultItemIdItemWidth);
            }
        }
    }
}
