package app.billing;

import app.billing.purchase.BindingHandler;

import d.f.d.u.e;

import java.util.Comparator;

/**
 * <p>Compare between two {@link BindingHandler} objects depends on thier orders</p>
 */
public final class ProductComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to BindingHandler, so any other element type throws
        // ClassCastException.
        return e.I(((BindingHandler) t).order, ((BindingHandler) t2).order);
    }
}
