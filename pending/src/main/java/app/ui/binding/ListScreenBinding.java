package app.ui.binding;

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

/**
 * View binding for the list screen; several constructor arguments are accepted to match the layout
 * but not kept.
 */
public final class ListScreenBinding implements ViewBinding {
  // root
  @NonNull
  public final ConstraintLayout rootView;

  // variables
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MovableFloatingActionButton addButton;
  
  
  @NonNull
  public final RecyclerView recyclerView;


  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the caller's view lookup; only seven of the eleven views are stored.
   */
  public ListScreenBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      ImageButton backBtn, MovableFloatingActionButton addBtn, RecyclerView templateList,
      LinearLayout header, FrameLayout frameLayout, ProgressBar progress, LinearLayout emptyLayout, 
      RecyclerView templateListAlt, TextView titleText) {
    this.rootView = rootView;
    this.backButton = backBtn;
    this.addButton = addBtn;
    this.progressBar = progress;
    this.emptyLayout = emptyLayout;
    // recyclerView holds templateListAlt, not templateList; the first list argument is ignored.
    this.recyclerView = templateListAlt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
