/*
 * Wraps the views of the item_selectable_list layout for view binding: inflate creates the layout
 * and hands it to bind, which looks up each required child by id and fails with a
 * NullPointerException naming the first missing one. The root LinearLayout serves as both rootView
 * and itemLayout, and the header RelativeLayout is looked up but not stored.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView title;

  public ItemHeaderBinding(LinearLayout rootView, ImageView icon, LinearLayout itemHeader, 
      RelativeLayout headerTitle, TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemLayout = itemHeader;
    this.title = title;
    
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent, which bind needs; the root is then added to the parent by hand when requested.
        View root = inflater.inflate(R.layout.item_selectable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHeaderBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // Any missing view breaks out of this labelled block with id still holding the id that
        // failed, which the code after the block turns into a resource name for the message.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.itemHeader;
            RelativeLayout itemHeader = rootView.findViewById(id);
            if (itemHeader == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to LinearLayout for two parameters, so a layout whose root is
            // another type fails here with ClassCastException.
            return new ItemHeaderBinding((LinearLayout) rootView, icon, (LinearLayout) rootView, itemHeader, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
