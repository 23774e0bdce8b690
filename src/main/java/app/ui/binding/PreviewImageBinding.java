/*
 * Declares the image preview binding: a close button, a location text and a zoomable PhotoView,
 * which the constructor stores for the implementing class and for screens that use the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PreviewImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final TextView locationTv;

    @NonNull
    public final PhotoView scaleImageView;

    public PreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeBtn, TextView locationTv, PhotoView scaleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.locationTv = locationTv;
        this.scaleImageView = scaleImageView;
    }
}
