/*
 * Drives the purchase flow through real activities. Clicking the home screen's premium button
 * starts PurchaseActivity, whose PurchaseScreen fragment lists three products with
 * lifetime_premium selected. Clicking the monthly row must move the single selection to it.
 * Clicking unlock must then finish the activity without making the user premium, and the home ad
 * container must stay visible.
 */
package com.draranor.image_compressor.screens.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.remoteconfig.MediaPickerState;

import com.alyaanah.image_compressor.R;
import com.brarazo.mediapicker.MediaFiles;
import com.draranor.billing.ProductItem;
import com.draranor.image_compressor.adapters.ProductAdapter;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;
import com.draranor.image_compressor.latest.activity.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {
    /**
     * Gathers the ids of items flagged as selected, in list order; the test expects exactly one at
     * a time.
     */
    private static List<String> selected(ProductAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (ProductItem item : adapter.getItems()) {
            if (item.isSelected) {
                ids.add(item.productId);
            }
        }
        return ids;
    }

    @Test
    public void homeOpensTheProductsWithLifetimeChosenOneSelectionMovesAndUnlockStaysUnpaid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.premiumBtn.performClick();
        // Robolectric does not launch activities by itself, so the Intent the home activity
        // started is used to build the purchase activity.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        PurchaseScreen screen = (PurchaseScreen) activity.getSupportFragmentManager()
                .findFragmentById(R.id.purchaseFrameContainer);
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerview);
        ProductAdapter adapter = (ProductAdapter) list.getAdapter();
        MediaFiles.waitUntil(() -> adapter.getItemCount() == 3);
        assertEquals(Collections.singletonList("lifetime_premium"), selected(adapter));

        // Finds the monthly product's position by scanning; if it is absent, get runs past the end
        // and throws, failing the test.
        int monthly = 0;
        while (!adapter.getItems().get(monthly).productId.equals("monthly_premium")) {
            monthly++;
        }
        // Measuring and laying out the list at 1000 by 3000 pixels creates its view holders;
        // without this, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(monthly).itemView.performClick();
        MediaFiles.waitUntil(() -> selected(adapter).equals(Collections.singletonList("monthly_premium")));

        // Unlock must end the purchase screen without granting premium; the home ad container
        // staying visible confirms that ads are still shown.
        screen.requireView().findViewById(R.id.unlockbtn).performClick();
        MediaFiles.waitUntil(activity::isFinishing);
        assertFalse(MediaPickerState.isPremium());
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, home.binding.adContainer.getVisibility());
    }
}
