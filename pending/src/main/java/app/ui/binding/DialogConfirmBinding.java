package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for a confirm dialog with a title, a message, and cancel and confirm buttons. Every
 * view is required.
 */
public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton confirmBtn;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The order is root, title, cancel, confirm, message. Callers must follow this order rather
     * than the field order.
     */
    public DialogConfirmBinding(ConstraintLayout rootLayout, TextView titleTv,
                                MaterialButton cancelBtn, MaterialButton confirmBtn,
                                TextView messageTv) {
        this.rootLayout = rootLayout;
        this.titleTv = titleTv;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.messageTv = messageTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
