/*
 * Joins the Hilt retained-activity component type with the entry point that hands out activity
 * component builders; AppComponent's ActivityRetainedComponent extends it.
 */
package app.databinding;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedInjectorBase implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
}
