/*
 * Connects the image picker screen to Hilt. onAttach wraps the fragment context once, builds a
 * per-fragment component on first use and injects the screen through ImagePickerInjector. The
 * concrete subclass must be an ImagePicker, or the cast during injection throws
 * ClassCastException. getContext, the inflater and the default view model factory then route
 * through Hilt.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.draranor.image_compressor.screens.imagePicker.ImagePicker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class ImagePickerBaseFragment<Binding extends ViewDataBinding, viewModelType extends ViewModel> extends app.core.base.BaseBindingFragment<Binding, viewModelType> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Once it is set, injection is skipped, so the screen is injected
     * at most once per instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so the first null check in generatedComponent, made outside the lock, sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    public ImagePickerBaseFragment(int id) {
        super(id);
    }

    public final void injectComponent() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Set before injection so that re-entry through the other onAttach overload does
            // nothing.
            this.contextWrapper = new FragmentContextWrapper(context, this);
            ((ImagePickerInjector)this.generatedComponent()).inject((ImagePicker)this);
        }

    }

    @Override
    public Context getContext() {
        // Returns the wrapper, which is null before onAttach instead of the host context.
        return this.contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // The first attach and repeat attaches to the same activity pass. A different activity
        // means a retained fragment, and checkState throws IllegalStateException.
        if (this.contextWrapper == null) {
            sameActivity = true;
        } else if (FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still missing, and
        // the inner check keeps two threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment instead of the plain inflater
        // context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Prefers Hilt's view model factory and falls back to the superclass default only when
        // Hilt supplies none.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
