/*
 * Hosts ProcessingScreen. onCreate sets the layout and, only on a first start, adds a new
 * ProcessingScreen fragment into processingFrameContainer.
 */
package com.draranor.image_compressor.latest.activity.processing;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreen;

public final class ProcessingActivity extends AppCompatActivity {
   @Override
   @SuppressLint({"MissingSuperCall"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_processing);
      // After recreation the system restores the screen it had; only a first start adds one.
      if (savedInstanceState != null) {
         return;
      }
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // No tag is given, so the fragment can be looked up only by its container id.
      transaction.add(R.id.processingFrameContainer, new ProcessingScreen(), null);
      transaction.commit();
   }
}
