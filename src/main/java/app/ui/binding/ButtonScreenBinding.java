/*
 * Keeps a screen's confirm button and exposes a public CompressQualityViewModel field for callers
 * to read; the done text passed to the constructor is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.eldaro.CompressQualityViewModel;

public abstract class ButtonScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    public CompressQualityViewModel viewModel;

    public ButtonScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton,
                                  TextView doneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
    }

}
