/*
 * Holds direct references to the views of a seek bar row, built from views the caller has already
 * found. getRoot returns the LinearLayout root for use wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IndicatorSeekBar seekBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView labelText;

    /**
     * No lookup happens here: each view is taken as given. A null or mismatched view passed in is
     * only noticed when a caller uses the field.
     */
    public SeekBarItemBinding(@NonNull LinearLayout rootView,
                              @NonNull IndicatorSeekBar seekBar, @NonNull TextView valueText,
                              @NonNull RelativeLayout container, @NonNull TextView subtitle,
                              @NonNull RelativeLayout infoContainer, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.valueText = valueText;
        this.container = container;
        this.subtitle = subtitle;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
