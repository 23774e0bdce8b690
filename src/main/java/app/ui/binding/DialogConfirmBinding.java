/*
 * Holds the five views of a confirm dialog as a plain view binding: a title, a message, and
 * negative and positive buttons inside a constraint layout. There is no inflate or bind helper, so
 * the caller must find the views itself and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    public final MaterialButton negativeBtn;

    @NonNull
    public final MaterialButton positiveBtn;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The order is root, message, negative, positive, title. Callers must follow this order rather
     * than the field order.
     */
    public DialogConfirmBinding(ConstraintLayout rootLayout, TextView message,
                                MaterialButton negativeBtn, MaterialButton positiveBtn,
                                TextView title) {
        this.rootLayout = rootLayout;
        this.message = message;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the constraint layout passed first to the constructor, and it is the view
        // that gets shown when the binding's view is used.
        return rootLayout;
    }

}
