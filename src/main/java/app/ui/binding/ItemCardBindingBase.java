/*
 * Declares the views of a card that shows one FinishedCompressionInfo, with the item exposed as a
 * bindable variable for a subclass to bind. The constructor stores the four views under the field
 * names, so subTitleText becomes subtitleText and layoutBackground becomes cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.compression.dao.FinishedCompressionInfo;

public abstract class ItemCardBindingBase extends ViewDataBinding {
    @Bindable
    public FinishedCompressionInfo item;

    public ItemCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView subTitleText, MaterialCardView layoutBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subTitleText;
        this.cardView = layoutBackground;
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialCardView cardView;
}
