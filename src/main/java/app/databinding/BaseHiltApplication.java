/*
 * Base application whose component manager builds the application component from a supplier that
 * wraps this application in a context module. onCreate injects the concrete CustomApplication
 * through that component before calling super.
 */
package app.databinding;

import android.app.Application;

import com.draranor.image_compressor.CustomApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base application that owns the component manager and exposes the generated component through
 * generatedComponent().
 */
public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager<Object> {

    // Supplies the application's generated component
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The manager calls this supplier to build the component, passing this application as
            // the context source.
            return new AppComponent(new ApplicationContextModule(BaseHiltApplication.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApplication((CustomApplication) this);

        // super.onCreate runs only after injection has filled the application's fields.
        super.onCreate();
    }
}
