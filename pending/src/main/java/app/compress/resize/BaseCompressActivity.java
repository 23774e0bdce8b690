package app.compress.resize;

import android.os.Bundle;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

import i.b.k.AppCompatActivity;
import i.s.ViewModelProvider;
import j.a.a.b.c.ActivityComponentManager;
import j.a.b.GeneratedComponentManager;

/**
 * Base for CompressActivity. It creates its component manager lazily and injects the activity at
 * the start of onCreate.
 */
public abstract class BaseCompressActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object j() {
        // Double-checked locking on a volatile field creates the manager only once, even if j() is
        // first reached from several threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.j();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((ResizeInjector) j()).inject((CompressActivity) this);
        // Injection runs first so injected members are set before super.onCreate. The cast means
        // every subclass must be a CompressActivity.
        super.onCreate(bundle);
    }

    @Override
    public ViewModelProvider.Factory u() {
        ViewModelProvider.Factory factory = d.f.d.u.e.m0(d.f.d.u.e.h0(this, j.a.a.b.b.a.class).a());
        // Falls back to the superclass factory when none is produced.
        if (factory != null) {
            return factory;
        }
        return super.u();
    }
}
