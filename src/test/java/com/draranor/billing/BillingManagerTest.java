/*
 * Wires BillingManager to a Room purchase DAO and a config that returns two subscription ids, one
 * lifetime id and a public key the test generates. Setup connects the billing client and waits
 * until three products and a loaded purchase list are available. Purchases are recorded as JSON
 * plus a SHA1withRSA signature made with the test's private key, so the manager's check against
 * the config's key passes only when the signature matches the JSON. Tests follow a recorded
 * purchase into the stored list, MediaPickerState's premium flag, the home banner and the picker's
 * selection limit, and check that a mismatched signature stores nothing.
 */
package com.draranor.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import androidx.room.Room;

import app.billing.purchase.PurchasedItem;
import app.core.billing.BillingConfig;
import app.media.model.ImageModel;
import app.media.model.MediaModel;
import app.purchase.PurchaseDialogFragment;
import app.remoteconfig.MediaPickerState;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.draranor.image_compressor.PurchaseRestoreListener;
import com.draranor.image_compressor.latest.activity.filePicker.ImagePickerActivity;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BillingManager wired as CustomApplication wires it, over the billing stand-in. The test's own
 * key pair stands for the store's: its public key is the config's, and the test signs the
 * purchases it records.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * Private half of a key pair generated for each test; sign() uses it on the purchase JSON.
     */
    private PrivateKey storeKey;
    private PurchaseDb db;
    private BillingManager manager;

    @Before
    public void connect() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        storeKey = keys.getPrivate();
        // The public key is handed to the config as Base64 of its standard encoded form, without
        // line breaks.
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        Application app = RuntimeEnvironment.getApplication();
        // A schema version change recreates the database instead of failing on a missing
        // migration.
        db = Room.databaseBuilder(app, PurchaseDb.class, "purchases.db").fallbackToDestructiveMigration().build();
        manager = new BillingManager(db.purchaseDao(), new BillingConfig() {
            @Override
            public List<String> getSubscriptionSkus() {
                return Arrays.asList("monthly_premium", "yearly_premium");
            }

            @Override
            public List<String> getLifetimeSkus() {
                return Collections.singletonList("lifetime_premium");
            }

            @Override
            public String getPublicKey() {
                return publicKey;
            }
        });
        // The manager is the purchase listener, and the client is set before startConnection so
        // the connection runs on this client.
        manager.billingClient = BillingClient.newBuilder(app).setListener(manager).enablePendingPurchases().build();
        manager.startConnection();
        // The premium flag is static state that outlives a test, so it is cleared here and again
        // in close.
        MediaPickerState.setPremium(false);
        // observeForever keeps this observer active without a lifecycle owner.
        manager.purchases.observeForever(PurchaseRestoreListener.INSTANCE);
        // Waiting for both values means the product query and the stored purchase load have
        // finished before any test runs.
        waitFor(() -> manager.getPurchasesList().getValue() != null && manager.getPurchasesList().getValue().size() == 3
                && manager.purchases.getValue() != null);
    }

    @After
    public void close() {
        db.close();
        MediaPickerState.setPremium(false);
        // Idling runs main-thread work left queued from the test before the next one starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheProductsAndOnlyARecordedPurchaseHidesTheBannerAndLiftsThePickerLimit() throws Exception {
        HashSet<String> ids = new HashSet<>();
        for (ProductItem item : manager.getPurchasesList().getValue()) {
            ids.add(item.productId);
            // Every listed product must carry a non-empty price.
            assertFalse(item.price.isEmpty());
        }
        assertEquals(new HashSet<>(Arrays.asList("monthly_premium", "yearly_premium", "lifetime_premium")), ids);

        // A purchase flow pays nothing here, so premium stays off.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the flow from the first listed product's stored JSON.
        manager.launchBillingFlow(activity, new SkuDetails(manager.getPurchasesList().getValue().get(0).skuDetailsJson));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.purchases.getValue().isEmpty());
        assertFalse(MediaPickerState.isPremium());

        // Unpaid, the home banner shows and the picker takes no tenth image.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.binding.adContainer.getVisibility());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                new Intent().putExtra("destination", 1)).setup().get();
        List<MediaModel> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add(new ImageModel(i + ".jpg", Uri.parse("content://media/external/images/media/" + i), 100, null, "1", "1"));
        }
        picker.addToSelection(ten);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.getSupportFragmentManager().findFragmentByTag("TAG") instanceof PurchaseDialogFragment);
        // The unpaid picker refuses a ten-item batch: it shows the purchase dialog under tag "TAG"
        // and selects none of the ten rather than trimming them to nine.
        assertTrue(picker.getSelectedMedia().getValue().isEmpty());

        String json = purchaseJson("token-1");
        // The JSON and its own signature are recorded as an in-app purchase, so verification
        // passes.
        manager.billingClient.recordTestPurchase(BillingClient.SkuType.INAPP, json, sign(json));
        waitFor(MediaPickerState::isPremium);
        // The banner on the already running home activity hides without recreating it, so the
        // change reaches it live.
        assertEquals(View.GONE, home.binding.adContainer.getVisibility());
        picker.addToSelection(ten);
        // With premium on, the same ten items are accepted in full.
        assertEquals(10, picker.getSelectedMedia().getValue().size());
        PurchasedItem stored = manager.purchases.getValue().get(0);
        assertEquals("lifetime_premium", stored.productId);
        assertEquals("token-1", stored.purchaseToken);
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyIsNotStored() throws Exception {
        // Kept by reference: waitFor compares identity, so it stops at any new list value, even an
        // empty one.
        List<PurchasedItem> before = manager.purchases.getValue();
        String json = purchaseJson("token-2");
        // The signature covers token-3's JSON but is recorded with token-2's, so verification must
        // fail.
        manager.billingClient.recordTestPurchase(BillingClient.SkuType.INAPP, json, sign(purchaseJson("token-3")));
        waitFor(() -> manager.purchases.getValue() != before);
        assertTrue(manager.purchases.getValue().isEmpty());
        assertFalse(MediaPickerState.isPremium());
    }

    private static String purchaseJson(String token) {
        // The product id matches the config's lifetime id, which is why the purchase is recorded
        // as INAPP.
        return "{\"orderId\":\"GPA.0000\",\"packageName\":\"com.alyaanah.image_compressor\",\"productId\":\"lifetime_premium\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}";
    }

    private String sign(String json) throws Exception {
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(storeKey);
        // getBytes uses the platform charset, which gives the same bytes for this ASCII-only JSON
        // in any common charset.
        signature.update(json.getBytes());
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * Polls for up to ten seconds of wall time. Idling the main looper lets posted LiveData values
     * and callbacks run, and the sleep gives background threads time to progress.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
