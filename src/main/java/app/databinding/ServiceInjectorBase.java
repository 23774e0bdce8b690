/*
 * Unites the two compressor service injectors with Hilt's service component type; AppComponent's
 * ServiceComponent extends it.
 */
package app.databinding;

import app.service.ImageCompressorServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import app.service.di.CompressorServiceInjector;

public abstract class ServiceInjectorBase
    implements ImageCompressorServiceInjector, CompressorServiceInjector, GeneratedComponent,
    dagger.hilt.android.components.ServiceComponent {
}
