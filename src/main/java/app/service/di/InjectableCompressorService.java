/*
 * Base service that lazily builds a Hilt component manager and uses it to inject the service in
 * onCreate, before the platform's own onCreate runs.
 */
package app.service.di;

import android.app.Service;

import com.draranor.image_compressor.service.CompressorService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableCompressorService extends Service implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked null check see a fully built manager created on another thread.
     */
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    /**
     * Injection precedes super.onCreate; the cast fails unless the concrete service is a
     * CompressorService.
     */
    @Override
    public void onCreate() {
        ((CompressorServiceInjector) generatedComponent()).injectCompressorService((CompressorService) this);
        super.onCreate();
    }
}
