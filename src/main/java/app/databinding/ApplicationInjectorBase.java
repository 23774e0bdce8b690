/*
 * Joins the application injector with Hilt's access points for retained-activity and service
 * component builders; AppComponent extends it.
 */
package app.databinding;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilderAccess;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationInjectorBase
    implements ApplicationInjector,
    ActivityRetainedComponentBuilderAccess,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {
}
