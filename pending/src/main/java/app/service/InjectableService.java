package app.service;

import android.app.Service;

import com.draranor.image_compressor.latest.service.ImageCompressorService;

import j.a.a.b.c.f;
import j.a.b.b;

public abstract class InjectableService extends Service implements b<Object> {
    public volatile f componentManager;
    public final Object componentLock = new Object();

    @Override // j.a.b.b
    public final Object j() {
        // The field is volatile, so the outer check can skip the lock once the manager exists. The
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f(this);
                }
            }
        }
        return this.componentManager.j();
    }

    /**
     * Injection runs before super.onCreate. Because of the cast, only an ImageCompressorService
     * subclass avoids ClassCastException here.
     */
    public void onCreate() {
        ((ServiceInjector) j()).inject((ImageCompressorService) this);
        super.onCreate();
    }
}
