package app.purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

import app.ui.binding.PurchaseDialogBindingBase;

import i.k.g;
import i.o.d.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDialogFragment extends l_2 {
    public PurchaseDialogBindingBase binding;
    public final PurchaseDialogFragment.PurchaseCallback callback;

    public PurchaseDialogFragment(PurchaseDialogFragment.PurchaseCallback purchaseCallback) {
        Intrinsics.checkNotNullParameter(purchaseCallback, "callback");
        this.callback = purchaseCallback;
    }

    @Override
    public View n0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflated = g.b(LayoutInflater.from(this.A()), R.layout.fragment_purchase_dialog, null, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (PurchaseDialogBindingBase) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return binding.j;
        }
    }

    // The close button only dismisses; the purchase button also notifies the callback.
    @Override
    public void E0(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PurchaseDialogBindingBase purchaseDialogBindingBase = this.binding;
        if (purchaseDialogBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            purchaseDialogBindingBase.closeButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    PurchaseDialogFragment.this.a1();
                }
            });
            purchaseDialogBindingBase = this.binding;
            if (purchaseDialogBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                purchaseDialogBindingBase.purchaseButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        PurchaseDialogFragment.this.a1();
                        PurchaseDialogFragment.this.callback.onConfirm();
                    }
                });
            }
        }
    }

    @Override
    public void p0() {
        super.p0();
    }

    @Override
    public void a1() {
        c1(false, false);
        Log.d("PurchaseDialog", "dismiss: ");
    }

    public static final PurchaseDialogFragment newInstance(PurchaseDialogFragment.PurchaseCallback purchaseCallback) {
        Intrinsics.checkNotNullParameter(purchaseCallback, "callback");
        return new PurchaseDialogFragment(purchaseCallback);
    }

    public interface PurchaseCallback {
        void onConfirm();
    }
}
