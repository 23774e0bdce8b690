/*
 * Base service that lazily builds a Hilt service component and uses it to inject the running
 * ImageCompressorService in onCreate.
 */
package app.service;

import android.app.Service;

import com.draranor.image_compressor.latest.service.ImageCompressorService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableService extends Service implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock means only one
        // ServiceComponentManager is created, even when several threads call this at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public void onCreate() {
        ((ImageCompressorServiceInjector) generatedComponent()).inject((ImageCompressorService) this);
        // Injection comes first, so injected fields are set before super.onCreate runs. The casts
        // above need this instance to be an ImageCompressorService.
        super.onCreate();
    }
}
