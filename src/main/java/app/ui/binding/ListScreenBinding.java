/*
 * Wraps the views of the activity_outputs layout for view binding: an app bar, a back button, a
 * movable floating button, progress views, a selected-folder label and two lists. inflate creates
 * the layout and passes it to bind, which finds ten views by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The constructor keeps seven fields
 * including the root; the app bar, header, list frame and folder list are required to exist but
 * are not stored.
 */
package app.ui.binding;

import com.alyaanah.image_compressor.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.latest.presentation.MovableFloatingActionButton;

public final class ListScreenBinding implements ViewBinding {
  // root
  @NonNull
  public final ConstraintLayout rootView;

  // variables
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MovableFloatingActionButton fab;
  
  
  @NonNull
  public final RecyclerView recyclerView;


  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView selectedFolder;

  public ListScreenBinding(ConstraintLayout rootView, AppBarLayout appBar,
      ImageButton backBtn, MovableFloatingActionButton fab, RecyclerView folderList,
      LinearLayout header, FrameLayout listFrame, ProgressBar progressBar, LinearLayout progressLayout, 
      RecyclerView recyclerView, TextView selectedFolder) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fab = fab;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    // recyclerView holds recyclerView, not folderList; the first list argument is ignored.
    this.recyclerView = recyclerView;
    this.selectedFolder = selectedFolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Passing a null parent and false inflates the layout standalone; the caller attaches
     * getRoot() itself.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that the inflater returns the layout root,
        // which bind needs; attachment happens below only when asked.
        View root = inflater.inflate(R.layout.activity_outputs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding bind(View rootView) {
        // The views are looked up by id in the order the constructor takes them.
        int id;
        // Each lookup stores its id first, so a break out of this block leaves id naming the view
        // that was missing, and all later lookups are skipped.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageButton backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.fab;
            MovableFloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.folderList;
            RecyclerView folderList = rootView.findViewById(id);
            if (folderList == null) {
                break missingId;
            }
            id = R.id.header;
            LinearLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            id = R.id.listFrame;
            FrameLayout listFrame = rootView.findViewById(id);
            if (listFrame == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressLayout;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.selectedFolder;
            TextView selectedFolder = rootView.findViewById(id);
            if (selectedFolder == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException rather than the missing-view error.
            return new ListScreenBinding((ConstraintLayout) rootView, appBar, backBtn, fab, folderList, header, listFrame, progressBar, progressLayout, recyclerView, selectedFolder);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
