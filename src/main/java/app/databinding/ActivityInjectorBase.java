/*
 * Gathers into one abstract type the injector interfaces for the main and compress activities,
 * plus the Hilt entry points for activity view model factories and fragment component builders;
 * AppComponent's ActivityComponent extends it.
 */
package app.databinding;

import app.compress.resize.CompressActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityInjectorBase
    implements MainActivityInjector,
    CompressActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent,
    dagger.hilt.android.components.ActivityComponent {
}
