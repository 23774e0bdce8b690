/*
 * Holds a loading screen's views under a root LinearLayout, keeping only the container, icon and
 * progress bar out of the fourteen constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The image and megabyte texts, the thumb image, barrier, guidelines, percent and progress
     * texts, remaining-megabytes text and falling-size icon must all be passed non-null but are
     * dropped. They cannot be reached through this binding, so a caller needing them must keep its
     * own references.
     */
    public LoadingBinding(@NonNull LinearLayout root, @NonNull RelativeLayout container,
                           @NonNull ImageView icon, @NonNull TextView imageText,
                           @NonNull TextView megabyteText, @NonNull ImageView progressThumb,
                           @NonNull Barrier progressBarrier, @NonNull Guideline loadingGuideline,
                           @NonNull TextView percentText, @NonNull ProgressBar progressBar,
                           @NonNull TextView progressProgressText,
                           @NonNull TextView remaingMegabytesText,
                           @NonNull ImageView sizeFallingIcon,
                           @NonNull Guideline verticalGuide) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
