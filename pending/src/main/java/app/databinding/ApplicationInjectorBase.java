package app.databinding;

import j.a.a.b.c.b;
import j.a.b.a;

/**
 * Base type of AppComponent; joins the application injector with the other required interfaces.
 */
public abstract class ApplicationInjectorBase
    implements ApplicationInjector,
    b.c,
    j.a.a.b.c.f.a,
    a {
}
