/*
 * Base fragment that inflates layoutRes through data binding and binds a view model to it.
 * onCreateView keeps the binding, then onViewCreated sets the view lifecycle owner, stores
 * getViewModel() as variable 4, runs onBindingReady, flushes bindings and calls setupViews.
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Same wiring as BaseDialogFragment, with an onBindingReady hook.
 */
public abstract class BaseBindingFragment<Binding extends ViewDataBinding, viewModelType extends ViewModel> extends Fragment {

    @LayoutRes
    public final int layoutRes;

    /**
     * Null until onCreateView runs; onViewCreated and getBinding rely on it being set.
     */
    public Binding binding;


    public BaseBindingFragment(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void onBindingReady() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Ties LiveData observed by the binding to the view's lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(4, getViewModel());
        // Runs after variable 4 is assigned but before executePendingBindings() and setupViews, so overrides already
        // see the view model.
        onBindingReady();
        binding.executePendingBindings();
        setupViews();
    }

    public abstract void setupViews();

    public abstract viewModelType getViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        Binding binding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
        this.binding = binding;
        return this.binding.getRoot();
    }

    public abstract void initData();

    @NonNull
    public final Binding getBinding() {
        return binding;
    }

    /**
     * Runs initData once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        initData();
    }
}
