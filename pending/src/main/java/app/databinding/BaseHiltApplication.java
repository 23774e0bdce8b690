package app.databinding;

import android.app.Application;

import com.draranor.image_compressor.CustomApplication;

import j.a.a.b.c.c;
import j.a.b.b;

/**
 * Base application that owns the component manager and exposes the generated component through
 * j().
 */
public abstract class BaseHiltApplication extends Application implements b<Object> {

    // Supplies the application's generated component
    public final c componentManager = new c(new j.a.a.b.c.d_2() {});

    /**
     * Forwards to the component manager, which builds the component when it is first asked for.
     */
    @Override
    public final Object j() {
        return componentManager.j();
    }

    /**
     * Injection runs before super.onCreate(), so injected fields are set before any onCreate logic
     * that reads them. The cast throws ClassCastException unless this instance is a
     * CustomApplication.
     */
    @Override
    public void onCreate() {
        ((CustomApplicationInjector) j()).injectCustomApplication((CustomApplication) this);

        super.onCreate();
    }
}
