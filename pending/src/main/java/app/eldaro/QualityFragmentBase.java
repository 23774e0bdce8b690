package app.eldaro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;

import app.core.base.BaseBottomSheetFragment;
import d.f.d.u.e;
import i.s.j0;
import i.s.l0;

public abstract class QualityFragmentBase<Binding extends ViewDataBinding, viewModelType extends j0>
        extends BaseBottomSheetFragment<Binding, viewModelType> implements j.a.b.b<Object> {
    public ContextWrapper contextWrapper;


    /**
     * Wraps the base context once and injects this fragment through the generated component.
     */
    public final void attachComponentContext() {
        // The null check makes this run once per instance, so h0 and g0 both calling it inject
        // only on the first attach.
        if (contextWrapper == null) {
            Context context = super.A();
            contextWrapper = new j.a.a.b.c.g(context, this);
            ((EldaRoInjector) j()).inject((EldaRoFragment) QualityFragmentBase.this);
        }
    }

    @Override
    public LayoutInflater r0(Bundle savedInstanceState) {
        // Starts from super.r0 rather than L(), so the base class's inflater is the one that gets
        // wrapped.
        LayoutInflater layoutInflater = super.r0(savedInstanceState);
        return LayoutInflater.from(new j.a.a.b.c.g(layoutInflater, this));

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

    /**
     * Guards creation of componentManager so that concurrent j() calls build only one instance.
     */
    public final Object componentLock = new Object();
    public volatile j.a.a.b.c.e componentManager;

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

}
