/*
 * Holds the compression result screen's views for CompressionResultBinding, which casts them from
 * its bindings array and passes them in a fixed parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageResultBindingBase extends ViewDataBinding {

    /**
     * Gets its click handler from CompressionResultBinding.executeBindings.
     */
    public final ImageButton closeButton;

    public final ImageView compressedImage;

    public final ImageView originalImage;

    public final TextView compressedFileSize;

    public final TextView originalFileSize;

    public final TextView compressedResolution;

    public final TextView compressedSize;

    public final TextView deletedImageHint;

    public final TextView originalResolution;


    /**
     * Parameters are positional: CompressionResultBinding passes slot 1 as closeButton, slot 4 as
     * compressedFileSize and so on. Reordering them here requires the same change there.
     */
    public ImageResultBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageButton closeButton
            , TextView compressedFileSize
            , View compressedHint
            , ImageView compressedImage
            , TextView compressedResolution
            , TextView compressedSize
            , TextView deletedImageHint
            , TextView originalFileSize
            , TextView originalHint
            , ImageView originalImage
            , TextView originalResolution
            , TextView originalSize
    ) {
        // localFieldCount sizes ViewDataBinding's observed-field slots. The subclass passes 0
        // because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.originalFileSize = originalFileSize;
        this.originalResolution = originalResolution;
        this.compressedFileSize = compressedFileSize;
        this.compressedResolution = compressedResolution;
        this.deletedImageHint = deletedImageHint;
        this.compressedSize = compressedSize;
        this.compressedImage = compressedImage;
        this.originalImage = originalImage;
    }

}
