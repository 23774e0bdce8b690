/*
 * Exposes the compress screen's views and its two bindable variables, a click handler and the
 * screen's view model, to the code that sets up that screen. The constructor keeps six views;
 * appBar, contentLayout and contentContainer are taken but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;
import com.draranor.image_compressor.widgets.AutoScrollRecyclerView;

public abstract class CompressScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton settingsBtn;

    @NonNull
    public final FrameLayout adHolder;

    @NonNull
    public final FrameLayout bannerAdHolder;

    @NonNull
    public final FrameLayout nativeAdLayout;

    @NonNull
    public final ImageButton premiumBtn;

    @NonNull
    public final AutoScrollRecyclerView thumb;

    /**
     * Neither bindable variable is set here, so both stay null until assigned and code reading
     * them must handle null.
     */
    @Bindable
    public ImageCompressorScreen.ClickHandler itemListener;

    @Bindable
    public ImageCompressorScreenVM viewModel;

    public CompressScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppBarLayout appBar, @NonNull ImageButton settingsBtn,
                                 @NonNull FrameLayout adHolder, FrameLayout bannerAdHolder,
                                 @NonNull FrameLayout nativeAdLayout,
                                 ConstraintLayout contentLayout, LinearLayout contentContainer,
                                 @NonNull ImageButton premiumBtn,
                                 @NonNull AutoScrollRecyclerView imagesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsBtn = settingsBtn;
        this.adHolder = adHolder;
        this.bannerAdHolder = bannerAdHolder;
        this.nativeAdLayout = nativeAdLayout;
        this.premiumBtn = premiumBtn;
        // The recycler passed as imagesList is stored under the name thumb, so callers reach the
        // image list through thumb.
        this.thumb = imagesList;
    }

}
