package app.service.di;

import android.app.Service;

import com.draranor.image_compressor.service.CompressorService;

import j.a.a.b.c.f;
import j.a.b.b;

/**
 * Subclasses must also be CompressorService, since onCreate casts this to it.
 */
public abstract class InjectableCompressorService extends Service implements b<Object> {
    public volatile f component;
    public final Object componentLock = new Object();

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object j() {
        // The second check inside the lock stops two threads both creating the component; volatile
        // lets the unlocked read see the assigned reference.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new f(this);
                }
            }
        }
        return component.j();
    }

    /**
     * Injection runs before super.onCreate, so injected fields are set before the base lifecycle
     * continues.
     */
    @Override
    public void onCreate() {
        ((CompressorServiceInjector) j()).injectCompressorService((CompressorService) this);
        super.onCreate();
    }
}
