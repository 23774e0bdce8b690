package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a list header row; the header-title argument is accepted but not kept.
 */
public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  public ItemHeaderBinding(LinearLayout rootView, ImageView image, LinearLayout itemHeader, 
      RelativeLayout headerTitle, TextView titleText) {
    this.rootView = rootView;
    this.icon = image;
    // container is the itemHeader layout, not the root view.
    this.container = itemHeader;
    this.titleText = titleText;
    
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
