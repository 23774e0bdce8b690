/*
 * Abstract base for the image picker screen binding, keeping the app bar, buttons, title, image
 * list, empty text and a nested empty-state binding as final fields, and leaving setPickerState to
 * a subclass. The first four views are annotated nullable, so callers should check them before
 * use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.imagePicker.ImagePickerViewModel;

import app.list.click.ImageListAdapter;

public abstract class ImagePickerBindingBase extends ViewDataBinding {

    @Nullable
    public final AppBarLayout appBar;
    @Nullable
    public final ImageButton closeButton;
    @Nullable
    public final FrameLayout contentFrame;
    @Nullable
    public final ImageButton actionButton;
    @NonNull
    public final EmptyStateBaseBinding itemBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout nextContainer;
    @NonNull
    public final ImageButton addButton;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView emptyText;
    public ImagePickerViewModel viewModel;
    /**
     * Holds the adapter passed in through setPickerState; both this and viewModel start null.
     */
    public ImageListAdapter pickerState;

    public ImagePickerBindingBase(Object component, View rootView, int localFieldCount,
                                  AppBarLayout appBar, ImageButton closeButton,
                                  FrameLayout contentFrame, ImageButton actionButton,
                                  EmptyStateBaseBinding itemBinding, TextView titleText,
                                  LinearLayout nextContainer, ImageButton addButton,
                                  RecyclerView imageList, TextView emptyText) {
        super(component, rootView, localFieldCount);
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.contentFrame = contentFrame;
        this.actionButton = actionButton;
        this.itemBinding = itemBinding;
        // Linking the nested binding to this one makes it run its pending bindings whenever this
        // binding does, so the empty-state views update together with the parent; a null
        // itemBinding is skipped.
        if (itemBinding != null) {
            setContainedBinding(itemBinding);
        }
        this.titleText = titleText;
        this.nextContainer = nextContainer;
        this.addButton = addButton;
        this.imageList = imageList;
        this.emptyText = emptyText;
    }


    public abstract void setPickerState(@Nullable ImageListAdapter pickerState);


}
