/*
 * Declares the folder-row binding: one name text view plus two bindable variables, the folder item
 * and a click handler. The implementing class reads both when it rebinds or handles a click.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

public abstract class FolderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameTv;


    @Bindable
    public app.gallery.FolderItem mItemData;

    @Bindable
    public app.callback.ItemClickHandler mClickHandler;

    public FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView nameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTv = nameTv;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates item_folder_list through data binding with the default binding component and
        // casts the result, so the layout must produce a FolderItemBinding subclass or the cast
        // throws a ClassCastException.
        return (FolderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
