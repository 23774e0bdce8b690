package app.remoteconfig;

import android.util.Log;

import i.s.q_2;
import i.s.y;
import i.s.z;

import java.util.concurrent.atomic.AtomicBoolean;

import l.s.b.o_2;

public final class SingleLiveEvent<T> extends y<T> {

    /**
     * True only between an l call and the first wrapped observer that consumes it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(q_2 owner, z<? super T> observer) {
        o_2.e(owner, "owner");
        o_2.e(observer, "observer");
        if (e()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // compareAndSet lets exactly one wrapper deliver each value; observers running later, or
        // registered afterwards, skip it.
        super.f(owner, new z() {
            @Override
            public final void d(Object value) {
                if (pending.compareAndSet(true, false)) {
                    observer.d((T) value);
                }
            }
        });
    }

    @Override
    public void l(T value) {
        // Set before super.l so the flag is already true when the wrappers run.
        this.pending.set(true);
        super.l(value);
    }
}
