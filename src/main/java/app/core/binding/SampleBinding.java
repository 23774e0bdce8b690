package app.core.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.adapter.UiState;

/**
 * Binding for bind_sample. It has one root ConstraintLayout and no observed fields.
 */
public class SampleBinding extends LayoutBindingBase {

  public long dirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public SampleBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // mapBindings collects one view. Index 0 is the root layout, whose tag is cleared once it has
    // been mapped.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, then invalidateAll() marks it dirty.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // dirtyFlags stays 0x4 until executeBindings() resets it to 0. Until then, hasPendingBindings() reports pending changes.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable){
    // Ids other than 3 and 4 return false. A value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    // both variables are only type-checked, their values are not kept
    if (3 == variableId) {
      UiState uiState = (UiState) variable;
      variableSet = true;
    } else if (4 == variableId) {
      UiState viewModel = (UiState) variable;
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0l;
    }
  }

}
