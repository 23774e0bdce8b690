/*
 * Abstract data binding for a card that holds a thumbnail, a selection image and a view model;
 * subclasses implement setViewModel, which the compress screen binding calls for its fixed profile
 * when its own view model is set or everything is invalidated. The constructor takes title and
 * subtitle text views but does not keep them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

public abstract class ScreenVmBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public ImageCompressorScreenVM viewModel;
    public final ImageView thumbView;
    public final ImageView selectionView;

    public abstract void setViewModel(ImageCompressorScreenVM viewModel);

    public ScreenVmBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageHolder, MaterialCardView imageCard, ImageView imageSelection, TextView imageTitle, TextView subTitle) {
        super(bindingComponent, root, localFieldCount);
        this.thumbView = imageHolder;
        this.cardView = imageCard;
        this.selectionView = imageSelection;
    }
}
