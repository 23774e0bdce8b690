package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

/**
 * Base holder for the compress screen views; the concrete binding supplies the layout mapping and
 * reacts to viewModel changes.
 */
public abstract class CompressScreenBinding3 extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final RadioButton largeRadio;
    public final RadioButton mediumRadio;
    public final ImageView resultImage;
    public final ImageView sourceImage;
    public final RadioButton smallRadio;
    public ImageCompressorScreenVM viewModel;

    /**
     * The first and fifth view arguments are accepted but not stored in any field here.
     */
    public CompressScreenBinding3(Object obj, View view, int i2, TextView textView2, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2, TextView textView3, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3) {
        super(obj, view, i2);
        this.cardView = materialCardView;
        this.sourceImage = imageView;
        this.resultImage = imageView2;
        this.largeRadio = radioButton;
        this.mediumRadio = radioButton2;
        this.smallRadio = radioButton3;
    }

    /**
     * Implementations must store the model and schedule a rebind; this class only declares the
     * field.
     */
    public abstract void setViewModel(ImageCompressorScreenVM imageCompressorScreenVM);
}
