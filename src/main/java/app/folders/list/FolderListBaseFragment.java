/*
 * Connects the folder list screen to Hilt. On attach it wraps the fragment context once, builds a
 * per-fragment component on first use and injects the screen through FolderListInjector. After
 * that, getContext and the layout inflater hand out wrapped contexts, and view models default to
 * Hilt's factory.
 */
package app.folders.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.base.BaseBindingFragment;

import com.draranor.image_compressor.screens.folderListFragment.FolderListScreen;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


/**
 * Hilt base for the folder list fragment, supplying a wrapped context, a lazily built component
 * and a wrapped inflater. The concrete subclass must be a FolderListScreen, or
 * injection throws ClassCastException.
 */
public abstract class FolderListBaseFragment <Binding extends ViewDataBinding, viewModelType extends ViewModel> extends BaseBindingFragment<Binding, viewModelType>
        implements GeneratedComponentManager<Object> {

    /**
     * Null until the first onAttach. Once it is set, injection has already run, so the screen is
     * injected at most once per instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * volatile so the first, unsynchronized null check in generatedComponent sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock guarding the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    public FolderListBaseFragment(int id) {
        super(id);
    }


    /**
     * Wraps the fragment context once and injects this fragment through its entry point.
     */
    public final void injectComponent() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // The wrapper is assigned before injection, so a second onAttach call finds it set and
            // skips injecting again.
            contextWrapper = new FragmentContextWrapper(context, this);
            // The cast fails unless the component built by the manager implements
            // FolderListInjector.
            FolderListInjector entryPoint = (FolderListInjector) generatedComponent();
            entryPoint.inject((FolderListScreen) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns the wrapped context, so this is null before onAttach rather than the host's
        // context.
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both onAttach overloads can run for one attach. The check passes on the first call and
        // on repeats from the same activity. It throws IllegalStateException if the fragment is
        // reattached to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectComponent();
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check keeps two racing threads from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context with this fragment, so views inflated here carry the
        // fragment in their context.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's view model factory when it returns one, and otherwise falls back to the
        // superclass factory.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
