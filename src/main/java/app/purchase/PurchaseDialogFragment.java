/*
 * Shows a purchase confirmation dialog inflated through data binding and reports a confirmed
 * purchase to a callback supplied at construction. onCreateView inflates the layout and stores the
 * binding, which onViewCreated then reads to wire the close and purchase buttons, so the two must
 * run in that order. Both buttons close the dialog through the overridden dismiss, which logs each
 * call.
 */
package app.purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

import app.ui.binding.PurchaseDialogBindingBase;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseDialogFragment extends DialogFragment {
    public PurchaseDialogBindingBase binding;
    /**
     * Must be non-null, because the constructor throws when given null; it is invoked only from
     * the purchase button, after dismiss.
     */
    public final PurchaseDialogFragment.PurchaseCallback callback;

    public PurchaseDialogFragment(PurchaseDialogFragment.PurchaseCallback purchaseCallback) {
        Intrinsics.checkNotNullParameter(purchaseCallback, "callback");
        this.callback = purchaseCallback;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Uses an inflater built from the fragment's context rather than the one passed in, with
        // no parent and attachToParent false, so the root view is returned unattached.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.fragment_purchase_dialog, null, false);

        Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (PurchaseDialogBindingBase) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return binding.getRoot();
        }
    }

    // The close button only dismisses; the purchase button also notifies the callback.
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PurchaseDialogBindingBase purchaseDialogBindingBase = this.binding;
        if (purchaseDialogBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            purchaseDialogBindingBase.closeButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    PurchaseDialogFragment.this.dismiss();
                }
            });
            // Reads the field again before wiring the second button, repeating the check that the
            // binding was set.
            purchaseDialogBindingBase = this.binding;
            if (purchaseDialogBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                purchaseDialogBindingBase.purchaseButton.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View v) {
                        // Dismisses before calling onConfirm, so the callback runs while the
                        // dialog is already closing.
                        PurchaseDialogFragment.this.dismiss();
                        PurchaseDialogFragment.this.callback.onConfirm();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("PurchaseDialog", "dismiss: ");
    }

    /**
     * Behaves the same as the constructor, including its null check on the callback.
     */
    public static final PurchaseDialogFragment newInstance(PurchaseDialogFragment.PurchaseCallback purchaseCallback) {
        Intrinsics.checkNotNullParameter(purchaseCallback, "callback");
        return new PurchaseDialogFragment(purchaseCallback);
    }

    /**
     * Implemented by the host to act when the user presses the purchase button; the close button
     * never calls it.
     */
    public interface PurchaseCallback {
        void onConfirm();
    }
}
