package app.billing;

import com.draranor.billing.BillingManager;
import com.draranor.billing.BillingManager$refreshAgain$1;

import app.billing.purchase.BindingHandler;

import d.f.d.u.e;

import i.s.j0;
import i.s.y;

import java.util.ArrayList;

import l.s.b.o_2;

import m.a.l0;

public final class PurchaseScreenViewModel extends j0 {
    public final y<ArrayList<BindingHandler>> billingState;

    public PurchaseScreenViewModel() {
        // The list starts empty and is set before the refresh is launched.
        billingState = new y<>(new ArrayList<>());
        BillingManager billingManager = BillingManager.instance;
        // BillingManager.instance must be set before this view model is built, or construction
        // throws IllegalStateException.
        if (billingManager == null) {
            throw new IllegalStateException("Billing manager is not initialized. Initialize it from application class onCreate ");
        } else {
            o_2.c(billingManager);

            e.G0(e.b(l0.b), null, null, new BillingManager$refreshAgain$1(billingManager, null), 3, null);
        }
    }
}
