package app.databinding;

import app.image.compressor.latest.service.ServiceInjector;
import app.service.di.CompressorServiceInjector;

/**
 * Lets one service component inject both compressor service types.
 */
public abstract class ServiceInjectorBase
    implements ServiceInjector, CompressorServiceInjector, j.a.b.a {
}
