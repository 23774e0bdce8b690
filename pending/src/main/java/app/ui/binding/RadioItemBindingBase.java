package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.listener.RadioItem;
import app.listener.RadioItemCallback;

/**
 * Base binding with one ImageView; sessionModel and stateModel are public and stay null until
 * assigned.
 */
public abstract class RadioItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public RadioItem sessionModel;

    public RadioItemCallback stateModel;

    public RadioItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
