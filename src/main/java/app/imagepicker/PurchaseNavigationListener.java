/*
 * Navigates from the image picker to the purchase screen when the purchase dialog is confirmed,
 * using the picker's navigation controller.
 */
package app.imagepicker;

import android.os.Bundle;

import app.purchase.PurchaseDialogFragment;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.screens.imagePicker.ImagePicker;

import androidx.navigation.fragment.NavHostFragment;

public final class PurchaseNavigationListener implements PurchaseDialogFragment.PurchaseCallback {
    public final ImagePicker host;

    public PurchaseNavigationListener(ImagePicker host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        Bundle args = new Bundle();
        // Passes an empty argument bundle, with no navigation options or extras, to the purchase
        // screen action.
        NavHostFragment.findNavController(host).navigate(R.id.to_purchaseScreen, args, null, null);
    }
}
