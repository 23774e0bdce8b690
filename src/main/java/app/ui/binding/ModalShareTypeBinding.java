/*
 * Exposes the share and link groups and the close and share buttons of the share-type modal, and
 * inflates that layout through the data-binding library. Of the ten views the constructor
 * receives, only those four are stored; the titles, the progress bar and the other texts cannot be
 * reached through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.alyaanah.image_compressor.R;

public abstract class ModalShareTypeBinding extends ViewDataBinding {
    @NonNull
    public final Group shareGroup;

    @NonNull
    public final Group linkGroup;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton shareButton;

    public ModalShareTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Group shareGroup, TextView shareHintTitle, TextView linkHintTitle,
                                    ProgressBar linkshare, Group linkGroup, TextView textView8,
                                    ImageButton closeButton, ImageButton shareButton,
                                    TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareGroup = shareGroup;
        this.linkGroup = linkGroup;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
    }

    @NonNull
    public static ModalShareTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal inflates modal_share_type_screen with the default binding component and
        // returns its binding; the cast throws ClassCastException if that binding is not a
        // ModalShareTypeBinding.
        return (ModalShareTypeBinding) inflateInternal(inflater,
                R.layout.modal_share_type_screen, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
