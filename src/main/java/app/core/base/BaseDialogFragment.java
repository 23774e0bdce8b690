/*
 * Base dialog fragment that inflates layoutRes through data binding and wires a view model into
 * it: onCreateView keeps the binding, onViewCreated binds and then calls setupViews, and
 * onDestroyView calls initData.
 */
package app.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment<Binding extends ViewDataBinding, viewModelType extends ViewModel> extends DialogFragment {

    @LayoutRes
    public final int layoutRes;

    /**
     * Null until onCreateView runs, so onViewCreated and getBinding need the view created first.
     */
    public Binding binding;

    /**
     * layoutRes must be a data binding layout, since onCreateView uses the inflated result as a
     * binding.
     */
    public BaseDialogFragment(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Lets LiveData used by the binding follow the dialog's view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Variable id 4 gets getViewModel() before executePendingBindings(). setupViews runs last, once the binding is
        // wired.
        binding.setVariable(4, getViewModel());
        binding.executePendingBindings();
        setupViews();

    }

    public abstract void setupViews();

    public abstract viewModelType getViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the returned root to the framework.
        this.binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        return this.binding.getRoot();
    }

    public abstract void initData();

    @NonNull
    public final Binding getBinding() {
        return binding;
    }

    /**
     * initData runs only after the superclass onDestroyView has finished.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initData();
    }
}
