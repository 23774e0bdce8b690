package app.databinding;

import j.a.a.a.a;

/**
 * Base type of ActivityRetainedComponent, which hands out activity component builders.
 */
public abstract class ActivityRetainedInjectorBase implements a, j.a.a.b.c.a.a_2, j.a.b.a {
}
