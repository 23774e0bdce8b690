package app.databinding;

import android.os.Bundle;

import com.draranor.image_compressor.MainActivity;

import i.s.l0;

/**
 * Base activity that creates its component holder lazily and injects the activity before onCreate
 * runs.
 */
public abstract class BaseHiltActivity extends d.g.a.h.a implements j.a.b.b<Object> {

    /**
     * Marked volatile so the double-checked locking in j() publishes a fully constructed holder to
     * other threads.
     */
    public volatile j.a.a.b.c.a generatedComponentHolder;

    public final Object componentLock = new Object();

    /**
     * Double-checked locking creates at most one holder per activity. The outer check skips the
     * lock once the holder is set.
     */
    @Override
    public final Object j() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new j.a.a.b.c.a(this);
                }
            }
        }
        return generatedComponentHolder.j();
    }

    /**
     * Injection happens before super.onCreate(), so dependencies are in place before fragments are
     * restored or views are inflated. The cast requires this to be a MainActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MainActivityListener) j()).onActivityAvailable((MainActivity) this);

        super.onCreate(savedInstanceState);
    }

    // Prefers the view model factory provided by the activity component
    @Override
    public l0.b u() {
        // Asks the activity-level entry point for a factory. If it gives null, the superclass
        // default is used.
        l0.b fromActivity =
                d.f.d.u.e.m0(d.f.d.u.e.h0(this, j.a.a.b.b.a.class).a());
        return fromActivity != null ? fromActivity : super.u();
    }
}
