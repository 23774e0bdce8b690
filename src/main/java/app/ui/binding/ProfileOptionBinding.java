/*
 * View binding for a card with four option rows, radio buttons for the first, second and fourth
 * rows, an icon and a details container. The constructor stores some views twice, once under a
 * layout name and once under a second name. Both fields of such a pair refer to the same view
 * object, so a change made through one is seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ProfileOptionBinding implements ViewBinding {
    public final ImageView optionIcon;

    public final RelativeLayout firstOptionLayout;

    public final RadioButton firstOptionRadio;

    public final RadioButton secondOptionRadio;

    public final RelativeLayout secondOptionLayout;

    public final LinearLayout detailsContainer;

    public final CardView rootView;

    public final RelativeLayout thirdOptionLayout;

    public final RelativeLayout fourthOptionLayout;

    public final RadioButton fourthOptionRadio;

    // The names the compress screen's listeners read.
    public final RadioButton largeRadio;

    public final RadioButton mediumRadio;

    public final RadioButton smallRadio;

    public final LinearLayout profileComponents;

    public final ImageView resizeExpandIcon;

    /**
     * The three TextViews are accepted but not stored, and the third row has a layout field but no
     * radio button.
     */
    public ProfileOptionBinding(CardView rootView, RelativeLayout firstOptionLayout, RadioButton firstOptionRadio, RelativeLayout secondOptionLayout, RadioButton secondOptionRadio, LinearLayout detailsContainer, ImageView optionIcon, RelativeLayout thirdOptionLayout, RelativeLayout fourthOptionLayout, RadioButton fourthOptionRadio, TextView titleTv, TextView subTitleTv, TextView tvFourthOption) {
        this.rootView = rootView;
        this.firstOptionLayout = firstOptionLayout;
        this.firstOptionRadio = firstOptionRadio;
        this.secondOptionLayout = secondOptionLayout;
        this.secondOptionRadio = secondOptionRadio;
        this.detailsContainer = detailsContainer;
        this.optionIcon = optionIcon;
        this.thirdOptionLayout = thirdOptionLayout;
        this.fourthOptionLayout = fourthOptionLayout;
        this.fourthOptionRadio = fourthOptionRadio;
        // Large is the first radio, medium the second and small the fourth; profileComponents and
        // resizeExpandIcon are the details container and the option icon.
        this.largeRadio = firstOptionRadio;
        this.mediumRadio = secondOptionRadio;
        this.smallRadio = fourthOptionRadio;
        this.profileComponents = detailsContainer;
        this.resizeExpandIcon = optionIcon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
