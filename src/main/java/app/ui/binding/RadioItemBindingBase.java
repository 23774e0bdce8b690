/*
 * Abstract data-binding base for a radio-style row. It keeps the image view given to its
 * constructor as radioButton and holds item and callback fields that start null and are set from
 * outside.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.listener.RadioItem;
import app.listener.RadioItemCallback;

public abstract class RadioItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView radioButton;

    public RadioItem mItem;

    public RadioItemCallback mCallback;

    public RadioItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = image;
    }
}
