/*
 * Shows one image full screen. The static start helper puts a URI string into the "extra.uri"
 * extra. onCreate reads it back, inflates the view binding and makes the toolbar's up arrow finish
 * the activity. Glide then loads the URI into the photo view, showing a loading drawable until the
 * image is ready.
 */
package com.draranor.image_compressor.latest.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.alyaanah.image_compressor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.ui.binding.ActivityFullScreenImageViewBinding;

public final class FullScreenImageView extends AppCompatActivity {
   /**
    * Set in onCreate before any view is used; it stays null until then.
    */
   public ActivityFullScreenImageViewBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityFullScreenImageViewBinding.inflate(LayoutInflater.from(this));
      this.setContentView(this.binding.getRoot());
      this.setSupportActionBar(this.binding.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // The up arrow enabled above only closes this screen, which returns to whichever activity
      // started it.
      this.binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FullScreenImageView.this.finish();
         }
      });
      // The request manager is tied to the photo view, so Glide scopes the load to that view's
      // lifecycle.
      RequestManager requestManager = Glide.with(this.binding.photoView);
      Intent intent = this.getIntent();
      Bundle extras = intent.getExtras();
      String uri;
      if (extras != null) {
         uri = extras.getString("extra.uri");
      } else {
         uri = null;
      }

      // A missing bundle or missing key both end here as an empty string, so load always receives
      // a String and never null.
      if (uri == null) {
         uri = "";
      }

      RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(uri);
      RequestBuilder<Drawable> placeholderBuilder = requestBuilder.placeholder(R.drawable.loading_transparent);
      placeholderBuilder.into(this.binding.photoView);
   }

   public static final void start(FragmentActivity activity, String uri) {
      activity.startActivity(new Intent(activity, FullScreenImageView.class).putExtra("extra.uri", uri));
   }
}
