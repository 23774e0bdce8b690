/*
 * Declares the views and the bindable view model that a data-bound file-size input form exposes,
 * leaving view lookup and binding logic to a subclass that passes the already-inflated views into
 * the constructor. Only the size field, the hint and the submit button are stored; the container,
 * the radio group and the plain text view arguments are accepted without being kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.compressor.viewmodel.FileSizeViewModel;

public abstract class InputFormBindingBase extends ViewDataBinding {

    @Bindable
    public FileSizeViewModel mViewModel;
    @NonNull
    public final TextInputEditText sizeField;
    @NonNull
    public final TextView validHint;
    @NonNull
    public final Button submitButton;

    public InputFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout filSizeFieldcnt, TextInputEditText sizeField, RadioGroup sizeType, Button submitButton, TextView textView, TextView validHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeField = sizeField;
        this.submitButton = submitButton;
        // validHint is backed by the validHint view, not the plain textView argument.
        this.validHint = validHint;
    }
}
