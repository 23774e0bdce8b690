/*
 * Hosts PurchaseScreen: onCreate sets the layout and adds a new PurchaseScreen fragment into
 * purchaseFrameContainer.
 */
package com.draranor.image_compressor.latest.activity.purchase;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.screens.purchase.PurchaseScreen;

public final class PurchaseActivity extends AppCompatActivity {
   @Override
   @SuppressLint({"MissingSuperCall"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_purchase);
      // This transaction runs on every call to onCreate, whether or not saved state is present.
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.purchaseFrameContainer, new PurchaseScreen(), null);
      transaction.commit();
   }
}
