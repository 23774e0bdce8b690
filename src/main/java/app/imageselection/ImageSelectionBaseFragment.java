/*
 * Connects the image selection screen to Hilt. onAttach wraps the fragment context once, builds a
 * per-fragment component on first use and injects the screen through ImageSelectionInjector. The
 * concrete subclass must be an ImageSelectionScreen, or injection throws ClassCastException.
 * getContext, the inflater and the default view model factory then route through Hilt.
 */
package app.imageselection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.draranor.image_compressor.screens.imageSelection.ImageSelectionScreen;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


public abstract class ImageSelectionBaseFragment<Binding extends ViewDataBinding, viewModelType extends ViewModel> extends app.core.base.BaseBindingFragment<Binding, viewModelType> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. Once it is set, injectComponent skips its work, so injection
     * runs at most once per instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null check in generatedComponent sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    public ImageSelectionBaseFragment(int id) {
        super(id);
    }

    public final void injectComponent() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Assigned before injecting, so the second onAttach overload finds it set and does not
            // inject again.
            this.contextWrapper = new FragmentContextWrapper(context, this);
            ((ImageSelectionInjector)this.generatedComponent()).inject((ImageSelectionScreen)this);
        }

    }

    @Override
    public Context getContext() {
        // Returns the wrapper, which is null before onAttach rather than the host context.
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
        // A first attach, or a repeat from the same activity, passes. A different activity means
        // the fragment was retained, and checkState throws IllegalStateException.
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
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check keeps racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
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
        // Views inflated by this fragment get a context wrapped with the fragment rather than the
        // plain inflater context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's view model factory when one is returned, and otherwise falls back to the
        // superclass default.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
