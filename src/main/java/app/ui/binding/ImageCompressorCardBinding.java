/*
 * Abstract base for the compressor option card binding, keeping the card's radio button, icons,
 * content layout and card view as final fields and leaving setViewModel to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

public abstract class ImageCompressorCardBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView checkView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MaterialCardView cardView;
    public ImageCompressorScreenVM viewModel;

    public ImageCompressorCardBinding(Object component, View rootView, int localFieldCount,
                                      RadioButton radioButton, ImageView iconView, TextView infoTextView,
                                      ImageView checkView, LinearLayout contentLayout,
                                      TextView titleTextView, MaterialCardView cardView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(component, rootView, localFieldCount);
        this.radioButton = radioButton;
        this.iconView = iconView;
        this.checkView = checkView;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
    }


    public abstract void setViewModel(@Nullable ImageCompressorScreenVM viewModel);


}
