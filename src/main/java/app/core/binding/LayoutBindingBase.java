/*
 * Abstract ViewDataBinding that only forwards its constructor arguments to the superclass;
 * SampleBinding extends it.
 */
package app.core.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
