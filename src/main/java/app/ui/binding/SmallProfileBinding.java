/*
 * Abstract holder for a compression size picker: it keeps a card, source and result images and
 * three size radio buttons, and leaves setViewModel to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

public abstract class SmallProfileBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final RadioButton largeRadio;
    public final RadioButton mediumRadio;
    public final ImageView resultImage;
    public final ImageView sourceImage;
    public final RadioButton smallRadio;
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    public ImageCompressorScreenVM viewModel;

    /**
     * Arguments must arrive in this exact order, since several share a type and a swap would not
     * fail to compile.
     */
    public SmallProfileBinding(Object bindingComponent, View root, int localFieldCount, TextView smallHint, MaterialCardView cardView, ImageView sourceImage, ImageView resultImage, TextView smallerProfileTitle, RadioButton largeRadio, RadioButton mediumRadio, RadioButton smallRadio) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.sourceImage = sourceImage;
        this.resultImage = resultImage;
        this.largeRadio = largeRadio;
        this.mediumRadio = mediumRadio;
        this.smallRadio = smallRadio;
    }

    public abstract void setViewModel(ImageCompressorScreenVM imageCompressorScreenVM);
}
