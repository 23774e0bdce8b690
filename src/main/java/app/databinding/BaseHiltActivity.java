/*
 * Base activity that builds one activity component manager on first use and injects the concrete
 * MainActivity through it before the superclass onCreate runs. Casting this to MainActivity means
 * a subclass of any other type fails with ClassCastException at onCreate. View model creation uses
 * the factory from the activity component when one exists.
 */
package app.databinding;

import android.os.Bundle;

import com.draranor.image_compressor.MainActivity;

import androidx.lifecycle.ViewModelProvider;

import app.core.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Marked volatile so the double-checked locking in generatedComponent() publishes a fully constructed holder to
     * other threads.
     */
    public volatile ActivityComponentManager generatedComponentHolder;

    /**
     * Lock that guards the one-time creation of generatedComponentHolder.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a manager.
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);

        // Injection runs before super.onCreate, so injected fields are set before superclass
        // startup code can read them.
        super.onCreate(savedInstanceState);
    }

    // Prefers the view model factory provided by the activity component
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory fromActivity = DefaultViewModelFactories.getActivityFactory(this);
        return fromActivity != null ? fromActivity : super.getDefaultViewModelProviderFactory();
    }
}
