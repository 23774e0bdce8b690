/*
 * Base for an EldaRoFragment bottom sheet that wires it into Hilt injection. On first attach it
 * wraps the base context, exposes that wrapper through getContext, and injects the fragment
 * through the generated component cast to EldaRoInjector. The component manager is created lazily
 * with double-checked locking. Layout inflaters are rebuilt around a component-aware context
 * wrapper, and view model creation prefers the Hilt fragment factory over the default one.
 */
package app.eldaro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;

import app.core.base.BaseBottomSheetFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class QualityFragmentBase<Binding extends ViewDataBinding, viewModelType extends ViewModel>
        extends BaseBottomSheetFragment<Binding, viewModelType> implements GeneratedComponentManager<Object> {
    /**
     * Null until attachComponentContext first runs, so getContext returns null before the fragment
     * is attached.
     */
    public ContextWrapper contextWrapper;


    /**
     * Wraps the base context once and injects this fragment through the generated component.
     */
    public final void attachComponentContext() {
        // The null check makes this run once per instance, so both onAttach overloads calling it inject
        // only on the first attach.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            ((EldaRoInjector) generatedComponent()).inject((EldaRoFragment) QualityFragmentBase.this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Starts from super.onGetLayoutInflater, so the base class's inflater is the one that
        // gets wrapped.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rebuilds the inflater around a wrapper that carries this fragment, so inflation uses
        // that context instead of the plain one.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));

    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachComponentContext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, a later attach must come from the same activity the wrapper
        // resolves to; a different activity fails this check before attachComponentContext is
        // reached.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        attachComponentContext();
    }

    /**
     * Guards creation of componentManager so that concurrent generatedComponent() calls build only one instance.
     */
    public final Object componentLock = new Object();
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a
     * manager fully built by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is used whenever it returns one; the superclass default factory is only
        // the fallback.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

}
