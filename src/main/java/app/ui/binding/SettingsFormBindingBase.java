/*
 * Declares the views of a data-bound form with two text inputs, a checkbox, a save button and a
 * text view, plus a bindable ResolutionViewModel for a subclass to bind. The constructor stores
 * five of its view arguments under new names: error becomes titleText, inputWidth becomes
 * inputField, inputHeight becomes secondaryInput and applyBtn becomes saveButton. The input
 * layouts, the required text, the barrier and the last text view are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.ResolutionViewModel;

public abstract class SettingsFormBindingBase extends ViewDataBinding {

  @Bindable
  public ResolutionViewModel viewModel;

  // variables

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextInputEditText inputField, secondaryInput;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton saveButton;

  public SettingsFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, 
    TextView error, TextInputEditText inputWidth, TextInputLayout widthInputLayout, 
    MaterialButton applyBtn, CheckBox checkBox, TextView requiredText,  Barrier barrier, TextInputEditText inputHeight, 
    TextInputLayout remove, TextView remov) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = error;
    this.inputField = inputWidth;
    this.saveButton = applyBtn;
    this.checkBox = checkBox;
    this.secondaryInput = inputHeight;
  }
}
