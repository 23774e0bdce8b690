/*
 * Binds one RadioItem row: whenever the item changes, the image view is set to the unchecked radio
 * drawable, and a click on the root is passed to the RadioItemCallback together with the current
 * item. Setters record bit 0x1 for the item and 0x2 for the callback and request a rebind;
 * executeBindings reads and clears the bits, updates the image on 0x1 or a full invalidation, and
 * attaches the click listener only on a full invalidation (0x4).
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.alyaanah.image_compressor.R;

import app.listener2.ClickListener;
import app.listener.RadioItem;
import app.listener.RadioItemCallback;

public class RadioItemBindingImpl extends RadioItemBindingBase implements ClickListener.ClickHandler {

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final View.OnClickListener mCallback4;

    public RadioItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map: the root is slot 0 and the radio image is slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no LiveData or observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.radioButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Variable id 3 is the item and 2 the callback; any other id returns false.
        if (3 == variable) {
            setItem((RadioItem) value);
        } else if (2 == variable) {
            this.setCallback((RadioItemCallback) value);
        } else {
            return false;
        }
        return true;
    }

    public void setCallback(@Nullable RadioItemCallback callback) {
        this.mCallback = callback;
        synchronized (this) {
            // The callback bit falls under no mask in executeBindings; onItemClick reads mCallback
            // at click time, so no view update is needed.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(@Nullable RadioItem item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RadioItem item = this.mItem;
        Drawable radioButtonAndroidDrawableIcRadioButtonUncheckedRadioButton = null;
        // 5 is 0x1 | 0x4; the drawable does not depend on the item's contents, so any item change
        // or full invalidation sets the same unchecked image.
        if ((5L & dirtyFlags) != 0) {
            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= 8L;
            }
            radioButtonAndroidDrawableIcRadioButtonUncheckedRadioButton = AppCompatResources.getDrawable(this.radioButton.getContext(),
                R.drawable.ic_radio_button_unchecked);
        }
        if ((5L & dirtyFlags) != 0) {
          this.radioButton.setImageDrawable(radioButtonAndroidDrawableIcRadioButtonUncheckedRadioButton);
        }
        if ((4L & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        RadioItem item = this.mItem;
        RadioItemCallback callback = this.mCallback;
        // With no callback the click is dropped; the item passed on is null if none was set.
        if (callback != null) {
            callback.onItemClick(view, item);
        }
    }
}
