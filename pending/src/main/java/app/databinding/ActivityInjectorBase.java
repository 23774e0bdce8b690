package app.databinding;

import app.compress.resize.ResizeInjector;

import j.a.a.b.b.a;

/**
 * Gathers the activity-level injector interfaces so that one component implements them all.
 */
public abstract class ActivityInjectorBase
    implements MainActivityListener,
    ResizeInjector,
    a,
    j.a.a.b.c.e.a,
    j.a.b.a {
}
