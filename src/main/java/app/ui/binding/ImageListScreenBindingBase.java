/*
 * Holds the image list screen's views plus the current adapter and view model for
 * ImageListScreenBinding. That subclass fills the views from its bindings array and implements
 * setAdapter to mark the adapter dirty and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.outputList.SelectedImageListScreenVM;
import app.list.click.ImageListAdapter;

public abstract class ImageListScreenBindingBase extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton addButton;

    public final LinearLayout noFileContainer;

    public final RecyclerView fileList;

    public final ImageButton secondaryButton;
    public final ImageButton tertiaryButton;

    /**
     * Read at the start of each binding pass and set on the RecyclerView when the adapter bit is
     * dirty. It is null until set.
     */
    public ImageListAdapter adapter;

    /**
     * Set through setVariable with id 4. It is null until then, which makes the binding pass treat
     * both LiveData as unset.
     */
    public SelectedImageListScreenVM viewModel;

    public ImageListScreenBindingBase(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ImageButton backButton
            , ImageButton addButton
            , LinearLayout noFileContainer
            , TextView noFileTxt
            , RecyclerView fileList
            , ImageButton secondaryButton
            , ImageButton tertiaryButton
    ) {
        super(bindingComponent, root, localFieldCount);

        this.backButton = backButton;
        this.addButton = addButton;
        this.noFileContainer = noFileContainer;
        this.fileList = fileList;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public abstract void setAdapter(@Nullable ImageListAdapter Adapter);

}
