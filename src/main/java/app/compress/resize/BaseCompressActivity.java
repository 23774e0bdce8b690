/*
 * Base activity that sets up dependency injection for the compress screen. It creates one
 * ActivityComponentManager lazily and takes the component from it. At the start of onCreate it
 * uses that component to inject the concrete activity, which must be a CompressActivity or the
 * cast fails. It also provides a view model factory from DefaultViewModelFactories when one is
 * available.
 */
package app.compress.resize;

import android.os.Bundle;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseCompressActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the manager only once, even if
        // generatedComponent() is first reached from several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((CompressActivityInjector) generatedComponent()).inject((CompressActivity) this);
        // inject runs before super.onCreate, so injected members are already set when the base
        // activity's creation work runs.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the factory from DefaultViewModelFactories when it returns one, and otherwise falls
        // back to the superclass default.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }
}
