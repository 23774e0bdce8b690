/*
 * Holds a settings form's views under a root LinearLayout: width and height inputs with their
 * rows, a switch, a footer and a text input named eldaRo. All fields are final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final EditText heightInput;

    @NonNull
    public final LinearLayout heightRow;

    @NonNull
    public final EditText eldaRo;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final EditText widthInput;

    @NonNull
    public final LinearLayout widthRow;

    /**
     * bgTextView is accepted but not kept. The arguments run root, label, width input and row,
     * switch, height row and input, footer, then eldaRo, which differs from the field order.
     */
    public SettingsBinding(@NonNull LinearLayout root, @NonNull TextView bgTextView,
                           @NonNull EditText widthInput, @NonNull LinearLayout widthRow,
                           @NonNull SwitchCompat toggle, @NonNull LinearLayout heightRow,
                           @NonNull EditText heightInput, @NonNull RelativeLayout footer,
                           @NonNull EditText eldaRo) {
        this.root = root;
        this.widthInput = widthInput;
        this.widthRow = widthRow;
        this.toggle = toggle;
        this.heightRow = heightRow;
        this.heightInput = heightInput;
        this.footer = footer;
        this.eldaRo = eldaRo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
