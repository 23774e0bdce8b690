package app.ads.init;

import android.content.Context;
import android.os.RemoteException;

import app.ads.AdDisposable;

import d.f.b.b.f.a.c;
import d.f.b.b.f.a.j_2;
import d.f.b.b.f.a.m3;
import d.f.b.b.f.a.p3;
import d.f.b.b.f.a.r9;
import d.f.b.b.f.a.rb;
import d.f.b.b.f.a.ta;
import d.f.b.b.f.a.tb;
import d.f.b.b.f.a.ub;
import d.f.b.b.f.a.w;

import l.s.b.o_2;

public final class AdmobSdkInitializer implements AdDisposable {
    @Override
    public void dispose(Context context) {
        o_2.e(context, "context");
        rb g = rb.c();
        synchronized (g.b) {
            // Only the first call starts the SDK; later calls do nothing.
            if (!(g.d_5 || g.e)) {
                // Set before any SDK call, so if setup throws below, later calls still skip it and
                // it is not retried.
                g.d_5 = true;
                try {
                    if (m3.b == null) {
                        m3.b = new m3();
                    }
                    m3.b.a(context, null);
                    g.b(context);
                    g.c_3.U2(new p3());
                    g.c_3.initialize();
                    ta service = g.c_3;
                    tb initListener = new tb(g, context);
                    service.t4(null, new d.f.b.b.d.b<>(initListener));
                    // The request configuration is only sent when at least one of its two fields
                    // differs from -1.
                    if (!(g.g.a == -1 && g.g.b == -1)) {
                        d.f.b.b.a.o_2 requestConfiguration = g.g;
                        try {
                            g.c_3.F0(new c(requestConfiguration));
                        } catch (RemoteException e) {
                            i.b0.c.A2("Unable to set request configuration parcel.", e);
                        }
                    }
                    w.a(context);
                    j_2<Boolean> flag = w.c_3;
                    if (!r9.i.e.a(flag).booleanValue()) {
                        // When the flag is off and g.a() does not end in "0", init callbacks go
                        // through a local ub instead.
                        if (!g.a().endsWith("0")) {
                            i.b0.c.H2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            g.h = new ub(g);
                        }
                    }
                } catch (RemoteException e2) {
                    // Only logged; the started flag stays set.
                    i.b0.c.D2("MobileAdsSettingManager initialization failed", e2);
                }
            }
        }
    }
}
