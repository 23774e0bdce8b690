/*
 * Image picker built on MediaFilePickerActivity whose behaviour depends on the "destination" extra
 * read in onCreate. With destination 1 it is in select mode: taps and bulk additions grow the
 * selection, capped for non-premium users by a purchase dialog. In that mode, Next copies the
 * chosen images into the shared PickedImages list and opens CompressActivity. With any other
 * destination, a tap sends the image to CropActivity with uCrop options and a fresh JPEG output
 * file. Confirming the purchase dialog opens PurchaseActivity.
 */
package com.draranor.image_compressor.latest.activity.filePicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.alyaanah.image_compressor.R;
import com.draranor.image_compressor.latest.activity.compress.CompressActivity;
import com.draranor.image_compressor.latest.activity.crop.CropActivity;
import com.draranor.image_compressor.latest.activity.purchase.PurchaseActivity;
import com.brarazo.mediapicker.domain.constants.MediaType;
import com.brarazo.mediapicker.presentation.activity.MediaFilePickerActivity;
import com.yalantis.ucrop.model.AspectRatio;

import app.databinding.PickedImages;
import app.gallery.ImageItem;
import app.remoteconfig.MediaPickerState;
import app.purchase.PurchaseDialogFragment;
import app.purchase.PurchaseDialogFragment.PurchaseCallback;
import app.media.model.ImageModel;
import app.media.model.MediaModel;
import com.utils.media.mapper.ImageModelMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ImagePickerActivity extends MediaFilePickerActivity implements PurchaseCallback {
   /**
    * Read from the intent in onCreate; 0 when absent. Only the value 1 turns on select mode, and
    * every other value means tap-to-crop.
    */
   public int destination;

   @Override
   public boolean isSingleSelection() {
      // Tells the base picker that more than one item may be chosen.
      return false;
   }

   @Override
   public MediaType getMediaType() {
      return MediaType.IMAGE;
   }

   @Override
   public void onMediaClick(MediaModel mediaModel) {
      // Taps on anything that is not an ImageModel are ignored in both modes.
      if (mediaModel instanceof ImageModel) {
         int destination = this.destination;
         if (destination == 1) {
            // Without premium, the selection is limited to fewer than 10 images
            if (!MediaPickerState.isPremium()) {
               List<MediaModel> selected = (List) this.getSelectedMedia().getValue();
               int selectedCount;
               if (selected != null) {
                  selectedCount = selected.size();
               } else {
                  selectedCount = 0;
               }

               // With 9 selected the count is 9, so the tap passes to the base picker. Once 10 are
               // selected, a tap here opens the purchase dialog instead and the selection is left
               // as it was.
               if (selectedCount >= 10) {
                  PurchaseDialogFragment dialog = PurchaseDialogFragment.newInstance(this);
                  FragmentManager fragmentManager = this.getSupportFragmentManager();
                  dialog.show(fragmentManager, "TAG");
                  return;
               }
            }

            // Premium users, and non-premium users under the cap, get the base picker's normal
            // handling of the tap.
            super.onMediaClick(mediaModel);
         } else {
            // Open the picked image in the crop screen, writing the result to Pictures/Image Compressor
            ImageItem imageItem = ImageModelMapper.toImageItem((ImageModel) mediaModel);
            File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Image Compressor");
            // The current time in milliseconds makes each crop's file name new, so earlier outputs
            // are not overwritten.
            String outputPath = picturesDirectory.getAbsolutePath() + "/img_" + System.currentTimeMillis() + ".jpeg";
            File outputFile = new File(outputPath);
            // mkdir creates only the last directory level, so this relies on the public Pictures
            // directory already existing.
            if (!outputFile.getParentFile().exists()) {
               outputFile.getParentFile().mkdir();
            }

            Uri inputUri = Uri.parse(imageItem.fileUri);
            Uri outputUri = Uri.fromFile(outputFile);
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
            Bundle options = new Bundle();
            options.putInt("com.yalantis.ucrop.CropFrameColor", -256);
            AspectRatio original = new AspectRatio("Original", 0.0F, 0.0F);
            AspectRatio ratio4x3 = new AspectRatio("4:3", 4.0F, 3.0F);
            AspectRatio ratio3x2 = new AspectRatio("3:2", 3.0F, 2.0F);
            AspectRatio ratio1x1 = new AspectRatio("1:1", 1.0F, 1.0F);
            AspectRatio ratio3x4 = new AspectRatio("3:4", 3.0F, 4.0F);
            AspectRatio ratio16x9 = new AspectRatio("16:9", 16.0F, 9.0F);
            AspectRatio[] aspectRatios = new AspectRatio[]{original, ratio4x3, ratio3x2, ratio1x1, ratio3x4, ratio16x9};
            // The index counts from 0 into the array built above, so 2 selects the "3:2" entry.
            options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
            List<AspectRatio> aspectRatioList = Arrays.asList(aspectRatios);
            options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(aspectRatioList));
            options.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);
            options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
            options.putInt("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 1000);
            options.putInt("com.yalantis.ucrop.UcropToolbarCancelDrawable", R.drawable.ic_baseline_arrow_back_24);
            options.putInt("com.yalantis.ucrop.ToolbarColor", this.getResources().getColor(R.color.cropThemePrimary));
            options.putInt("com.yalantis.ucrop.StatusBarColor", this.getResources().getColor(R.color.cropThemePrimaryDark));
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", this.getResources().getColor(R.color.white));
            // The URIs and all crop options travel in the same bundle, so CropActivity gets them
            // together from its intent extras.
            extras.putAll(options);
            intent.setClass(this, CropActivity.class);
            intent.putExtras(extras);
            this.startActivity(intent);
         }
      }

   }

   @Override
   public void handleNextButtonClick(List<? extends MediaModel> mediaList) {
      // A null list does nothing, and no screen is opened.
      if (mediaList != null) {
         ArrayList<ImageItem> imageItems = new ArrayList<>();
         Iterator<? extends MediaModel> iterator = mediaList.iterator();

         while(iterator.hasNext()) {
            MediaModel media = iterator.next();
            // Non-image entries are dropped, so the list handed on may be shorter than the
            // selection.
            if (media instanceof ImageModel) {
               imageItems.add(ImageModelMapper.toImageItem((ImageModel) media));
            }
         }

         Log.d("anrDebug", "handleNextButtonClick: start");
         // PickedImages.imageList is shared static state. Clearing it first means images from an
         // earlier pick are replaced rather than added to before CompressActivity starts.
         PickedImages.imageList.clear();
         PickedImages.imageList.addAll(imageItems);
         Log.d("anrDebug", "handleNextButtonClick: end");
         this.startActivity(new Intent(this, CompressActivity.class));
      }
   }

   @Override
   public boolean isSelectMode() {
      // Select mode matches the destination check used in onMediaClick and addToSelection.
      return this.destination == 1;
   }

   @Override
   public void addToSelection(List<? extends MediaModel> list) {
      // Outside select mode, bulk additions are ignored entirely and the selection does not
      // change.
      if (this.destination == 1) {
         if (!MediaPickerState.isPremium()) {
            List<MediaModel> selected = (List) this.getSelectedMedia().getValue();
            int selectedCount;
            if (selected != null) {
               selectedCount = selected.size();
            } else {
               selectedCount = 0;
            }

            // This cap counts the incoming items too: 7 selected plus 3 new gives 10 and shows the
            // dialog with nothing added, while 7 plus 2 gives 9 and goes through. A bulk addition
            // therefore cannot bring a non-premium selection to 10, although single taps can.
            if (list.size() + selectedCount >= 10) {
               PurchaseDialogFragment dialog = PurchaseDialogFragment.newInstance(this);
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               dialog.show(fragmentManager, "TAG");
               return;
            }
         }

         StringBuilder builder = new StringBuilder();
         builder = builder.append("addToSelection: ");
         List<MediaModel> selected = (List) this.getSelectedMedia().getValue();
         // Kept as an Integer so the log line prints "null" when the selection has no value yet.
         Integer selectedCount;
         if (selected != null) {
            selectedCount = selected.size();
         } else {
            selectedCount = null;
         }

         Log.d("TAGTAG", builder.append(selectedCount).append("  ").append(list.size()).append("  ").append(MediaPickerState.isPremium()).toString());
         super.addToSelection(list);
      }

   }

   @Override
   public void onConfirm() {
      // Called by PurchaseDialogFragment when the user accepts, after either cap check above
      // showed the dialog.
      this.startActivity(new Intent(this, PurchaseActivity.class));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      // Stays 0 when there are no extras; getInt also gives 0 for a missing key, so both cases
      // fall into tap-to-crop mode.
      int destination = 0;
      Bundle extras = intent.getExtras();
      if (extras != null) {
         destination = extras.getInt("destination");
      }

      this.destination = destination;
   }
}
