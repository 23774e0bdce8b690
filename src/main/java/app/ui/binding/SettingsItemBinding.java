/*
 * Holds references to a settings card's views for callers that reach them through ViewBinding,
 * returning the CardView from getRoot. Two extra fields give the info container and the icon a
 * second name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SettingsItemBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final SwitchCompat autoSwitch;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout primaryRow;
    @NonNull
    public final SwitchCompat secondSwitch;

    @NonNull
    public final RelativeLayout secondaryRow;

    @NonNull
    public final TextView summaryText;

    // The names the compress screen's listeners read.
    @NonNull
    public final LinearLayout outputComponents;

    @NonNull
    public final ImageView resizeExpandIcon;

    /**
     * Performs no lookups or null checks. Every view must come from the same inflated card for the
     * aliases and rows to refer to one item.
     */
    public SettingsItemBinding(@NonNull CardView rootView,
                               @NonNull SwitchCompat autoSwitch, @NonNull LinearLayout infoContainer,
                               @NonNull ImageView iconView, @NonNull RelativeLayout itemContainer,
                               @NonNull SwitchCompat secondSwitch, @NonNull RelativeLayout secondaryRow,
                               @NonNull TextView summaryText) {
        this.rootView = rootView;
        this.autoSwitch = autoSwitch;
        this.infoContainer = infoContainer;
        this.iconView = iconView;
        // The itemContainer argument is exposed under the name primaryRow.
        this.primaryRow = itemContainer;
        this.secondSwitch = secondSwitch;
        this.secondaryRow = secondaryRow;
        this.summaryText = summaryText;
        // outputComponents and resizeExpandIcon are the same objects as infoContainer and
        // iconView. A visibility change or listener set through either name applies to one view.
        this.outputComponents = infoContainer;
        this.resizeExpandIcon = iconView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
