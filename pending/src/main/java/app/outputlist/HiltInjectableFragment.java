package app.outputlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.draranor.image_compressor.screens.outputList.SelectedImageListScreen;

import app.core.base.BaseFragment2;
import d.f.d.u.e;
import i.s.j0;
import i.s.l0;

public abstract class HiltInjectableFragment<Binding extends ViewDataBinding, viewModelType extends j0>
        extends BaseFragment2<Binding, viewModelType> implements j.a.b.b<Object> {

    /**
     * Wraps the base context once and injects this fragment through the generated component.
     */
    public final void attachComponentContext() {
        // The null check makes this run once per instance, so h0 and g0 both calling it inject
        // only on the first attach.
        if (contextWrapper == null) {
            Context context = super.A();
            contextWrapper = new j.a.a.b.c.g(context, this);
            ((SelectedImageListInjector) j()).inject((SelectedImageListScreen) HiltInjectableFragment.this);
        }
    }

    /**
     * Stays null until attachComponentContext runs; A() returns this field directly.
     */
    public ContextWrapper contextWrapper;
    public volatile j.a.a.b.c.e componentManager;

    /**
     * Guards creation of componentManager so that concurrent j() calls build only one instance.
     */
    public final Object componentLock = new Object();

    @Override
    public final Object j() {
        // componentManager is volatile, so the unlocked first check never sees a partly built
        // instance; the second check under the lock stops a duplicate.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j.a.a.b.c.e(this);
                }
            }
        }
        return componentManager.j();

    }

    @Override
    public l0.b u() {
        l0.b factory = e.n0(this);
        if (factory != null) {
            return factory;
        }
        return super.u();
    }

    @Override
    public LayoutInflater r0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = L();
        return LayoutInflater.from(new j.a.a.b.c.g(layoutInflater, this));

    }

    public HiltInjectableFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public Context A() {
        // Returns null before the first attach, not the base context.
        return contextWrapper;
    }

    @Override
    public void h0(Context context) {
        super.h0(context);
        attachComponentContext();
    }

    @Override
    public void g0(Activity activity) {
        J = true;
        ContextWrapper wrapper = contextWrapper;
        e.B(wrapper == null || j.a.a.b.c.e.b(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        attachComponentContext();
    }


}
