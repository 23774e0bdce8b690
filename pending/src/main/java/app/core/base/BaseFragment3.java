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

import i.o.d.l_2;

/**
 * Inflates layoutRes with data binding in onCreateView. onViewCreated relies on the binding being
 * set there.
 */
public abstract class BaseFragment3<Binding extends ViewDataBinding, viewModelType extends ViewModel> extends l_2 {

    @LayoutRes
    public final int layoutRes;

    public Binding binding;

    public BaseFragment3(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.B(X());
        // Variable id 4 gets getViewModel() before h(). setupViews runs last, once the binding is
        // wired.
        binding.setVariable(4, getViewModel());
        binding.h();
        setupViews();

    }

    public abstract void setupViews();

    public abstract viewModelType getViewModel();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = (Binding) DataBindingUtil.inflate(inflater, layoutRes, container, false);
        return this.binding.j;
    }

    public abstract void initData();

    @NonNull
    public final Binding getBinding() {
        return binding;
    }

    /**
     * initData runs only after the superclass p0 has finished.
     */
    @Override
    public void p0() {
        super.p0();
        initData();
    }
}
