/*
 * Binds a compression-options card to an ImageCompressorScreenVM. It observes four view-model
 * LiveData values in local slots 0 to 3: custom resolution settings, compression profile, expanded
 * profile and selected size. Their changes, and setViewModel, set bits in dirtyFlags and request a
 * rebind. executeBindings recomputes only the flagged values, then updates radio checked states,
 * text, visibility and the icon. Clicks on the radio views arrive at onItemClick through
 * ClickListener objects with fixed ids, which forward a resolution or quality choice to the view
 * model's selectionListener, or toggle the expanded state.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor._enums.CompressionProfile;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

import app.compress2.CustomResolutionSettings;
import app.compressor.listeners.CompressionOptionListener;
import app.listener2.ClickListener;

/**
 * Implementing ClickHandler lets every ClickListener built in the constructor call back into
 * onItemClick with its own id.
 */
public class SubLayoutResQualityProfileBinding extends ImageCompressorCardBinding implements ClickListener.ClickHandler {

    /**
     * Two views without binding tags get slots 20 and 21, which the constructor passes into the
     * superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.qr_title, 20);
        VIEW_IDS.put(R.id.qr_hint, 21);
    }

    /**
     * Taken from slot 1; on a full rebind it gets expandListener (id 1).
     */
    public final View radioButtons;

    /**
     * The radio fields come from slots 7 to 19 of the bindings array.
     */
    public final RadioButton radio1080;

    public final RadioButton radio2160;

    public final RadioButton radio240;

    public final RadioButton radio30;

    public final RadioButton radio360;

    public final RadioButton radio40;

    public final RadioButton radio480;

    public final RadioButton radio50;

    public final RadioButton radio576;

    public final RadioButton radio720;

    public final RadioButton radioQ60;

    public final RadioButton radioQ80;

    public final RadioButton radioQ90;

    /**
     * Carries id 14, which onItemClick maps to onQualitySelected(40, 5).
     */
    public final View.OnClickListener setDimensions40Listener;

    /**
     * Carries id 12, which maps to onQualitySelected(60, 3).
     */
    public final View.OnClickListener dimensions60Listener;

    /**
     * Carries id 6, which maps to onResolutionSelected("576x0", 4).
     */
    public final View.OnClickListener setQuality576Listener;

    /**
     * Carries id 9, which maps to onQualitySelected(100, 0).
     */
    public final View.OnClickListener dimensions100Listener;

    /**
     * Carries id 2, which calls onCustomResolution().
     */
    public final View.OnClickListener resetListener;

    /**
     * Carries id 11, which maps to onQualitySelected(80, 2).
     */
    public final View.OnClickListener quality80Listener;

    /**
     * Carries id 13, which maps to onQualitySelected(50, 4).
     */
    public final View.OnClickListener dimensions50Listener;

    /**
     * Carries id 10, which maps to onQualitySelected(90, 1).
     */
    public final View.OnClickListener quality90Listener;

    /**
     * Carries id 4, which maps to onResolutionSelected("1080x0", 2).
     */
    public final View.OnClickListener quality360Listener;

    /**
     * Carries id 1, which calls updateExpandedState with this card's profile.
     */
    public final View.OnClickListener expandListener;

    /**
     * Carries id 7, which maps to onResolutionSelected("480x0", 5).
     */
    public final View.OnClickListener quality480Listener;

    /**
     * Carries id 8, which maps to onResolutionSelected("360x0", 6).
     */
    public final View.OnClickListener quality1080Listener;

    /**
     * Carries id 15, which maps to onQualitySelected(30, 6).
     */
    public final View.OnClickListener dimensions30Listener;

    /**
     * Carries id 3, which maps to onResolutionSelected("2160x0", 1).
     */
    public final View.OnClickListener quality2160Listener;

    /**
     * Carries id 5, which maps to onResolutionSelected("720x0", 3).
     */
    public final View.OnClickListener quality720Listener;

    public final LinearLayout optionsContainer;
    /**
     * Bits: 0x1 custom resolution settings, 0x2 compression profile, 0x4 expanded profile, 0x8
     * selected size, 0x20 view model, 0x40 full rebind. 0x80 and 0x100 are only set on the local
     * copy. Access is guarded by synchronized(this).
     */
    public long dirtyFlags;

    public SubLayoutResQualityProfileBinding(DataBindingComponent bindingComponent, View view) {
        // 22 slots and no includes, since this layout has no included layouts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, null, VIEW_IDS));
    }

    private SubLayoutResQualityProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 observed local fields, matching cases 0 to 3 of onFieldChange. The superclass receives
        // slots 6, 2, 21, 3, 4, 20 and 0 in the order its constructor expects.
        super(bindingComponent, view, 4, (RadioButton) bindings[6], (ImageView) bindings[2], (TextView) bindings[21], (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[20], (MaterialCardView) bindings[0]);
        // All bits set until invalidateAll at the end replaces the mask with 0x40.
        this.dirtyFlags = -1L;
        this.radioButton.setTag(null);
        this.radioButtons = (View) bindings[1];
        this.radioButtons.setTag(null);
        this.radio480 = (RadioButton) bindings[10];
        this.radio480.setTag(null);
        this.radio576 = (RadioButton) bindings[11];
        this.radio576.setTag(null);
        this.radio720 = (RadioButton) bindings[12];
        this.radio720.setTag(null);
        this.radio1080 = (RadioButton) bindings[13];
        this.radio1080.setTag(null);
        this.radio2160 = (RadioButton) bindings[14];
        this.radio2160.setTag(null);
        this.radio360 = (RadioButton) bindings[15];
        this.radio360.setTag(null);
        this.radio240 = (RadioButton) bindings[16];
        this.radio240.setTag(null);
        this.radio50 = (RadioButton) bindings[17];
        this.radio50.setTag(null);
        this.radio40 = (RadioButton) bindings[18];
        this.radio40.setTag(null);
        this.radio30 = (RadioButton) bindings[19];
        this.radio30.setTag(null);
        this.optionsContainer = (LinearLayout) bindings[5];
        this.optionsContainer.setTag(null);
        this.radioQ90 = (RadioButton) bindings[7];
        this.radioQ90.setTag(null);
        this.radioQ80 = (RadioButton) bindings[8];
        this.radioQ80.setTag(null);
        this.radioQ60 = (RadioButton) bindings[9];
        this.radioQ60.setTag(null);
        this.iconView.setTag(null);
        this.checkView.setTag(null);
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        // Lets code holding only the root view look up this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners must exist before invalidateAll below, because the first executeBindings
        // attaches them to the views.
        this.setQuality576Listener = new ClickListener(this, 6);
        this.resetListener = new ClickListener(this, 2);
        this.setDimensions40Listener = new ClickListener(this, 14);
        this.dimensions100Listener = new ClickListener(this, 9);
        this.quality480Listener = new ClickListener(this, 7);
        this.dimensions30Listener = new ClickListener(this, 15);
        this.quality2160Listener = new ClickListener(this, 3);
        this.quality80Listener = new ClickListener(this, 11);
        this.quality90Listener = new ClickListener(this, 10);
        this.quality360Listener = new ClickListener(this, 4);
        this.dimensions60Listener = new ClickListener(this, 12);
        this.quality1080Listener = new ClickListener(this, 8);
        this.quality720Listener = new ClickListener(this, 5);
        this.dimensions50Listener = new ClickListener(this, 13);
        this.expandListener = new ClickListener(this, 1);
        // Schedules the first pass with only the full-rebind bit set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means changes made during binding
            // trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ImageCompressorScreenVM viewModel = this.viewModel;
        boolean is576;
        boolean is360;
        boolean isQuality30;
        boolean isQuality100;
        boolean isQuality60;
        String customResolutionText;
        boolean is480;
        boolean is720;
        Drawable drawable;
        boolean isQuality90;
        boolean isQuality50;
        boolean showCheck;
        boolean isQuality40;
        boolean isQuality80;
        boolean is1080;
        boolean is2160;
        boolean showOptions;
        // 0x6F is every input bit together with 0x20 and 0x40. When none is set, the else branch
        // gives every value its default.
        if ((dirtyFlags & 0x6FL) != 0L) {
            // 0x61 is full rebind, view model or custom settings change.
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<CustomResolutionSettings> customResolutionSettings;
                if (viewModel != null) {
                    customResolutionSettings = viewModel.customResolutionSettings;
                }
                else {
                    customResolutionSettings = null;
                }
                // Slot 0 now observes the current LiveData, or nothing if it is null, so later
                // changes reach onFieldChange case 0.
                this.updateLiveDataRegistration(0, customResolutionSettings);
                CustomResolutionSettings settings;
                if (customResolutionSettings != null) {
                    settings = customResolutionSettings.getValue();
                }
                else {
                    settings = null;
                }
                String resize;
                int quality;
                if (settings != null) {
                    resize = settings.resize;
                    quality = settings.quality;
                }
                else {
                    // With no settings, quality is 0 and resize is null, so every comparison below
                    // is false and all radios in the 0x61 block are unchecked.
                    quality = 0;
                    resize = null;
                }
                // Exact string matches only. For example, resize "720x0" sets only is720, and a
                // quality of 75 sets no quality flag.
                is480 = "480x0".equals(resize);
                is576 = "576x0".equals(resize);
                is2160 = "2160x0".equals(resize);
                is720 = "720x0".equals(resize);
                is360 = "360x0".equals(resize);
                is1080 = "1080x0".equals(resize);
                isQuality30 = (quality == 30);
                isQuality100 = (quality == 100);
                isQuality60 = (quality == 60);
                isQuality90 = (quality == 90);
                isQuality40 = (quality == 40);
                isQuality80 = (quality == 80);
                isQuality50 = (quality == 50);
            }
            else {
                isQuality50 = false;
                isQuality80 = false;
                isQuality40 = false;
                is1080 = false;
                is480 = false;
                is720 = false;
                is360 = false;
                is576 = false;
                is2160 = false;
                isQuality100 = false;
                isQuality60 = false;
                isQuality30 = false;
                isQuality90 = false;
            }
            // 0x62 is full rebind, view model or profile change.
            final long profileFlags = dirtyFlags & 0x62L;
            if (profileFlags != 0L) {
                LiveData<CompressionProfile> compressionProfile;
                if (viewModel != null) {
                    compressionProfile = viewModel.compressionProfile;
                }
                else {
                    compressionProfile = null;
                }
                this.updateLiveDataRegistration(1, compressionProfile);
                // A null LiveData or null value is not equal to RES_QUALITY_PROFILE, so the
                // unchecked drawable is chosen.
                final boolean isResQualityProfile = (compressionProfile != null ? compressionProfile.getValue() : null) == CompressionProfile.RES_QUALITY_PROFILE;
                if (profileFlags != 0L) {
                    dirtyFlags |= isResQualityProfile ? 256L : 128L;
                }
                // The icon's context resolves the drawable, so theme attributes come from the
                // card's own context.
                drawable = AppCompatResources.getDrawable(this.iconView.getContext(),
                        isResQualityProfile ? R.drawable.ic_checkbox_checked_rounded
                        : R.drawable.ic_checkbox_unchecked_rounded);
            }
            else {
                drawable = null;
            }
            // 0x64 is full rebind, view model or expanded-profile change.
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Integer> expandedProfile;
                if (viewModel != null) {
                    expandedProfile = viewModel.expandedProfile;
                }
                else {
                    expandedProfile = null;
                }
                this.updateLiveDataRegistration(2, expandedProfile);
                // A null value unboxes to 0. So 0 gives showCheck false and showOptions true,
                // while 2 gives showCheck true and showOptions false.
                final int expanded = ViewDataBinding.safeUnbox(expandedProfile != null ? expandedProfile.getValue() : null);
                showCheck = (expanded == 2);
                showOptions = (expanded != 2);
            }
            else {
                showOptions = false;
                showCheck = false;
            }
            // 0x68 is full rebind, view model or selected-size change.
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<String> selectedSize;
                if (viewModel != null) {
                    selectedSize = viewModel.selectedSize;
                }
                else {
                    selectedSize = null;
                }
                this.updateLiveDataRegistration(3, selectedSize);
                final String size = selectedSize != null ? selectedSize.getValue() : null;
                // The selected size is passed as the format argument of the custom_resolution
                // string.
                customResolutionText = this.radioButton.getResources().getString(R.string.custom_resolution, size);
            }
            else {
                customResolutionText = null;
            }
        }
        else {
            customResolutionText = null;
            is480 = false;
            isQuality90 = false;
            isQuality80 = false;
            is1080 = false;
            is2160 = false;
            isQuality50 = false;
            is360 = false;
            is576 = false;
            isQuality40 = false;
            isQuality100 = false;
            isQuality60 = false;
            isQuality30 = false;
            is720 = false;
            showOptions = false;
            showCheck = false;
            drawable = null;
        }
        // 0x40 is the full rebind requested by invalidateAll()
        if ((dirtyFlags & 0x40L) != 0L) {
            this.radioButton.setOnClickListener(this.resetListener);
            this.radioButtons.setOnClickListener(this.expandListener);
            this.radio480.setOnClickListener(this.setQuality576Listener);
            this.radio576.setOnClickListener(this.quality480Listener);
            this.radio720.setOnClickListener(this.quality1080Listener);
            this.radio1080.setOnClickListener(this.dimensions100Listener);
            this.radio2160.setOnClickListener(this.quality90Listener);
            this.radio360.setOnClickListener(this.quality80Listener);
            this.radio240.setOnClickListener(this.dimensions60Listener);
            this.radio50.setOnClickListener(this.dimensions50Listener);
            this.radio40.setOnClickListener(this.setDimensions40Listener);
            this.radio30.setOnClickListener(this.dimensions30Listener);
            this.radioQ90.setOnClickListener(this.quality2160Listener);
            this.radioQ80.setOnClickListener(this.quality360Listener);
            this.radioQ60.setOnClickListener(this.quality720Listener);
        }
        // The text is updated only when the size, the view model or a full rebind is flagged.
        if ((dirtyFlags & 0x68L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, customResolutionText);
        }
        // Each radio receives one of the comparisons computed above. For example, quality 50
        // checks radio50 and leaves the other quality-bound radios unchecked.
        if ((dirtyFlags & 0x61L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio480, is576);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio576, is480);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio720, is360);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio1080, isQuality100);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio2160, isQuality90);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio360, isQuality80);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio240, isQuality60);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio50, isQuality50);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio40, isQuality40);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio30, isQuality30);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioQ90, is2160);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioQ80, is1080);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioQ60, is720);
        }
        // optionsContainer and contentLayout both receive showOptions, so they always get the same
        // argument, while checkView receives the opposite value.
        if ((dirtyFlags & 0x64L) != 0L) {
            app.core.binding.BindingAdapters.goneIf(this.optionsContainer, showOptions);
            app.core.binding.BindingAdapters.visibleIf(this.checkView, showCheck);
            app.core.binding.BindingAdapters.goneIf(this.contentLayout, showOptions);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding here, so only this binding's own flags count.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every mask tested by executeBindings (0x6F, 0x61, 0x62, 0x64, 0x68 and
            // 0x40 itself), so it forces a full pass.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots match the registration calls: 0 settings, 1 profile, 2 expanded, 3 size. For
        // fieldId 0 each slot sets bit 1, 2, 4 or 8 and returns true; any other fieldId returns
        // false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                final androidx.lifecycle.MutableLiveData selectedSize = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData expandedProfile = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData compressionProfile = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData customResolutionSettings = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    // Callback ids match the ClickListener instances created in the constructor.
    @Override
    public final void onItemClick(final int callbackId, final View view) {
        // Each branch reads viewModel and selectionListener at click time and does nothing if
        // either is null, so clicks before setViewModel have no effect. Ids 9 to 15 send quality
        // 100 down to 30 with indexes 0 to 6. Ids 3 to 8 send resolution "2160x0" down to "360x0"
        // with indexes 1 to 6.
        switch (callbackId) {
            case 15: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(30, 6);
                    }
                }
                break;
            }
            case 14: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(40, 5);
                    }
                }
                break;
            }
            case 13: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(50, 4);
                    }
                }
                break;
            }
            case 12: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(60, 3);
                    }
                }
                break;
            }
            case 11: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(80, 2);
                    }
                }
                break;
            }
            case 10: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(90, 1);
                    }
                }
                break;
            }
            case 9: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onQualitySelected(100, 0);
                    }
                }
                break;
            }
            case 8: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onResolutionSelected("360x0", 6);
                    }
                }
                break;
            }
            case 7: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onResolutionSelected("480x0", 5);
                    }
                }
                break;
            }
            case 6: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onResolutionSelected("576x0", 4);
                    }
                }
                break;
            }
            case 5: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onResolutionSelected("720x0", 3);
                    }
                }
                break;
            }
            case 4: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onResolutionSelected("1080x0", 2);
                    }
                }
                break;
            }
            case 3: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onResolutionSelected("2160x0", 1);
                    }
                }
                break;
            }
            case 2: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    final CompressionOptionListener listener = viewModel.selectionListener;
                    if (listener != null) {
                        listener.onCustomResolution();
                    }
                }
                break;
            }
            case 1: {
                final ImageCompressorScreenVM viewModel = this.viewModel;
                if (viewModel != null) {
                    // Passes the clicked view and this card's profile constant, so the view model
                    // decides the expanded state.
                    viewModel.updateExpandedState(view, CompressionProfile.RES_QUALITY_PROFILE);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 2 and 4 report handled and any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean handled = true;
        if (2 == variableId) {
            final ImageCompressorScreen.ClickHandler marker = (ImageCompressorScreen.ClickHandler) variable;
        }
        else if (4 == variableId) {
            this.setViewModel((ImageCompressorScreenVM) variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(final ImageCompressorScreenVM viewModel) {
        // Bit 0x20 lies in all four value masks, so a new view model causes every LiveData to be
        // fetched and re-registered on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
