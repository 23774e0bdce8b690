package dagger.hilt.android.internal.managers;

/**
 * ActivityRetainedComponentManager is package-private in hilt-android 2.30.1-alpha, so its public
 * entry-point interface cannot be named from the app's package; the application component
 * implements it through this public interface in the same package.
 */
public interface ActivityRetainedComponentBuilderAccess
        extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
