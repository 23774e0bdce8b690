/*
 * Binds the compression screen's fixed-size option card to an ImageCompressorScreenVM by observing
 * three of its LiveData fields: compressionProfile, expandedProfile and customSizeSettings. Their
 * values become a checkbox drawable, the visibility of two views and the checked state of ten size
 * radio buttons. Changes arrive through onFieldChange, which only sets dirty bits, and
 * executeBindings later reads and clears those bits and touches only the views whose inputs
 * changed. Clicks on the container and the radio buttons go through numbered ClickListener
 * instances into onItemClick, which forwards them to the view model or its selectionListener. The
 * option codes sent on click are the same codes executeBindings compares when deciding which
 * button is checked.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor._enums.CompressionProfile;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

import app.compressor.listeners.CompressionOptionListener;
import app.listener2.ClickListener;
import app.compress2.CustomSizeSettings;

public class CompressSizeOptionsBinding extends ScreenVmBinding implements ClickListener.ClickHandler {
    /**
     * Maps layout view ids that have no binding expression to their slots in the array built by
     * mapBindings, so fs_title lands at index 14 and fsHint at index 15, where the private
     * constructor reads them as TextViews.
     */
    public static final SparseIntArray sizeKeyViewIds = new SparseIntArray();

    static {
        sizeKeyViewIds.put(R.id.fs_title, 14);
        sizeKeyViewIds.put(R.id.fsHint, 15);
    }

    /**
     * Bits of pending work: 0x1, 0x2 and 0x4 mark a change in compressionProfile, expandedProfile
     * and customSizeSettings, 0x10 a new view model, and 0x20 a full rebind requested by
     * invalidateAll. Every read and write holds the lock on this, so a change flagged during a
     * binding pass is not lost.
     */
    public long dirtyFlags;
    public final RadioButton radio1MB;
    public final RadioButton radio1_5MB;
    public final RadioButton radio2MB;
    public final RadioButton radio2_5MB;
    public final View fixedSizeContainer;
    public final RadioGroup sizeRadioGroup;
    public final RadioButton radioCustomSize;
    public final RadioButton radio100KB;
    public final RadioButton radio250KB;
    public final RadioButton radio500KB;
    public final RadioButton radio750KB;
    /**
     * Each listener carries a fixed source id that onItemClick switches on: 1 is the fixed-size
     * container, 2 the custom size button, and 3 to 10 the preset sizes from 100KB to 2.5MB in
     * ascending order.
     */
    public final View.OnClickListener radio2_5MBClickListener;
    public final View.OnClickListener radio750KBClickListener;
    public final View.OnClickListener fixedSizeClickListener;
    public final View.OnClickListener radio1MBClickListener;
    public final View.OnClickListener radio250KBClickListener;
    public final View.OnClickListener radio1_5MBClickListener;
    public final View.OnClickListener radio100KBClickListener;
    public final View.OnClickListener radio2MBClickListener;
    public final View.OnClickListener radio500KBClickListener;
    public final View.OnClickListener radioCustomSizeClickListener;

    public CompressSizeOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15 read by the private constructor; the null argument
        // means no include tags are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sizeKeyViewIds));
    }

    private CompressSizeOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, one per observed LiveData; their ids 0, 1 and 2 are the
        // first argument of updateLiveDataRegistration and the localFieldId seen by onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (MaterialCardView) bindings[0],
                (ImageView) bindings[2], (TextView) bindings[15], (TextView) bindings[14]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 0x20 alone.
        this.dirtyFlags = -1;

        // Clears the tag that mapBindings used to locate each view, so the views no longer carry
        // data binding markers.
        this.thumbView.setTag(null);

        this.cardView.setTag(null);

        this.selectionView.setTag(null);
        this.radio1MB = (RadioButton) bindings[10];
        this.radio1MB.setTag(null);
        this.radio1_5MB = (RadioButton) bindings[11];
        this.radio1_5MB.setTag(null);
        this.radio2MB = (RadioButton) bindings[12];
        this.radio2MB.setTag(null);
        this.radio2_5MB = (RadioButton) bindings[13];
        this.radio2_5MB.setTag(null);
        this.fixedSizeContainer = (View) bindings[3];

        this.fixedSizeContainer.setTag(null);
        this.sizeRadioGroup = (RadioGroup) bindings[4];

        this.sizeRadioGroup.setTag(null);
        this.radioCustomSize = (RadioButton) bindings[5];

        this.radioCustomSize.setTag(null);
        this.radio100KB = (RadioButton) bindings[6];

        this.radio100KB.setTag(null);
        this.radio250KB = (RadioButton) bindings[7];

        this.radio250KB.setTag(null);
        this.radio500KB = (RadioButton) bindings[8];

        this.radio500KB.setTag(null);
        this.radio750KB = (RadioButton) bindings[9];

        this.radio750KB.setTag(null);

        // Stores this binding on the root view so the framework can find it from that view.
        this.setRootTag(root);

        radio2_5MBClickListener = new ClickListener(this, 10);
        radio750KBClickListener = new ClickListener(this, 6);
        fixedSizeClickListener = new ClickListener(this, 1);
        radio1MBClickListener = new ClickListener(this, 7);
        radio250KBClickListener = new ClickListener(this, 4);
        radio1_5MBClickListener = new ClickListener(this, 8);
        radio100KBClickListener = new ClickListener(this, 3);
        radio2MBClickListener = new ClickListener(this, 9);
        radio500KBClickListener = new ClickListener(this, 5);
        radioCustomSizeClickListener = new ClickListener(this, 2);
        // Schedules the first binding pass; until it runs no click listener is attached, because
        // listeners are set only when bit 0x20 is present.
        invalidateAll();

    }

    /**
     * Called by the data binding runtime when an observed LiveData emits; localFieldId names the
     * registration that fired. An unknown id returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCompressionProfile((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelExpandedProfile((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelCustomSizeSettings((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * This handler and the two below differ only in the bit they set (0x1, 0x2, 0x4). Only field
     * id 0, the whole-value change, counts, and returning true lets the runtime request a rebind.
     */
    private boolean onChangeViewModelCompressionProfile(androidx.lifecycle.MutableLiveData viewModelCompressionProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelExpandedProfile(androidx.lifecycle.MutableLiveData viewModelExpandedProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCustomSizeSettings(androidx.lifecycle.MutableLiveData viewModelCustomSizeSettings, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under one lock. A LiveData change that arrives
        // while the views are being updated then sets fresh bits and triggers another pass instead
        // of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the view model once keeps the whole pass on one instance even if setViewModel
        // runs meanwhile; with a null view model every value stays at the default declared below.
        ImageCompressorScreenVM viewModel = this.viewModel;
        Drawable checkboxDrawable = null;
        boolean profileExpanded = false;
        boolean profileCollapsed = false;
        String customSizeText = null;
        boolean customSizeChecked = false;
        boolean radio100KBChecked = false;
        boolean radio250KBChecked = false;
        boolean radio500KBChecked = false;
        boolean radio750KBChecked = false;
        boolean radio1MBChecked = false;
        boolean radio1_5MBChecked = false;
        boolean radio2MBChecked = false;
        boolean radio2_5MBChecked = false;
        // 0x37 is the union of the three masks below. Each mask combines one LiveData bit with
        // 0x10 and 0x20, so a new view model or a full rebind recomputes every group, while a
        // single LiveData change recomputes only its own. Example: dirtyFlags 0x4 passes 0x34 but
        // fails 0x31 and 0x32.
        if ((dirtyFlags & (0x37L << 0)) != 0) {


            if ((dirtyFlags & (0x31L << 0)) != 0) {
                LiveData viewModelCompressionProfile = null;
                if (viewModel != null) {
                    // read viewModel.compressionProfile
                    viewModelCompressionProfile = viewModel.compressionProfile;
                }
                // Moves the observer on local field 0 to the current LiveData; passing null drops
                // the old registration, which is why this runs even with no view model.
                updateLiveDataRegistration(0, viewModelCompressionProfile);


                // read viewModel.compressionProfile.getValue()
                boolean fixedSizeSelected = (viewModelCompressionProfile != null
                        ? (CompressionProfile) viewModelCompressionProfile.getValue()
                        : null) == CompressionProfile.FIXED_SIZE_PROFILE;
                if ((dirtyFlags & (0x31L << 0)) != 0) {
                    if (fixedSizeSelected) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // A null LiveData or a null value compares unequal to FIXED_SIZE_PROFILE, so the
                // unchecked drawable is chosen; only FIXED_SIZE_PROFILE picks the checked one. The
                // drawable is resolved with the context of thumbView, the view it is applied to
                // below.
                checkboxDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbView.getContext(), fixedSizeSelected ? R.drawable.ic_checkbox_checked_rounded : R.drawable.ic_checkbox_unchecked_rounded);
            }

            if ((dirtyFlags & (0x32L << 0)) != 0) {
                LiveData viewModelExpandedProfile = null;
                if (viewModel != null) {
                    // read viewModel.expandedProfile
                    viewModelExpandedProfile = viewModel.expandedProfile;
                }
                updateLiveDataRegistration(1, viewModelExpandedProfile);


                // read viewModel.expandedProfile.getValue()
                int viewModelExpandedProfileValue = safeUnbox(viewModelExpandedProfile != null
                        ? (Integer) viewModelExpandedProfile.getValue()
                        : null);


                // safeUnbox turns a missing value into 0, so the group counts as collapsed unless
                // expandedProfile holds exactly 1. For example 0, 2 or null all give
                // profileExpanded false and profileCollapsed true.
                profileCollapsed = viewModelExpandedProfileValue != 1;
                profileExpanded = viewModelExpandedProfileValue == 1;
            }

            if ((dirtyFlags & (0x34L << 0)) != 0) {
                LiveData viewModelCustomSizeSettings = null;
                if (viewModel != null) {
                    // read viewModel.customSizeSettings
                    viewModelCustomSizeSettings = viewModel.customSizeSettings;
                }
                updateLiveDataRegistration(2, viewModelCustomSizeSettings);


                // A null LiveData or a null value leaves the text null and the option code 0.
                CustomSizeSettings viewModelCustomSizeSettingsValue = null;
                if (viewModelCustomSizeSettings != null) {
                    // read viewModel.customSizeSettings.getValue()
                    viewModelCustomSizeSettingsValue = (CustomSizeSettings) viewModelCustomSizeSettings.getValue();
                }


                String viewModelCustomSizeSettingsText = null;
                int viewModelCustomSizeSettingsType = 0;
                if (viewModelCustomSizeSettingsValue != null) {
                    // read viewModel.customSizeSettings.getValue().text
                    viewModelCustomSizeSettingsText = viewModelCustomSizeSettingsValue.maxSize;
                    // read viewModel.customSizeSettings.getValue().type
                    viewModelCustomSizeSettingsType = viewModelCustomSizeSettingsValue.maxRetries;
                }


                // With no settings value, the concatenation puts the word null after the label,
                // since Java renders a null String that way.
                customSizeText = "Custom File Size:  " + viewModelCustomSizeSettingsText;


                // maxRetries is read as the selected option code and compared with the codes
                // onItemClick sends: 0 custom, 1 100KB, 2 250KB, 3 500KB, 4 750KB, 5 1MB, 6 1.5MB,
                // 7 2MB, 8 2.5MB. Exactly one button is checked for codes 0 to 8, any other code
                // checks none, and a missing value checks the custom button.
                radio250KBChecked = viewModelCustomSizeSettingsType == 2;
                customSizeChecked = viewModelCustomSizeSettingsType == 0;
                radio750KBChecked = viewModelCustomSizeSettingsType == 4;
                radio100KBChecked = viewModelCustomSizeSettingsType == 1;
                radio2_5MBChecked = viewModelCustomSizeSettingsType == 8;
                radio2MBChecked = viewModelCustomSizeSettingsType == 7;
                radio1MBChecked = viewModelCustomSizeSettingsType == 5;
                radio1_5MBChecked = viewModelCustomSizeSettingsType == 6;
                radio500KBChecked = viewModelCustomSizeSettingsType == 3;
            }
        }
        // batch finished
        if ((dirtyFlags & (0x31L << 0)) != 0) {

            // Runs only when compressionProfile, the view model or everything changed. Otherwise
            // checkboxDrawable is still null, and applying it would clear the image.
            this.thumbView.setImageDrawable(checkboxDrawable);
        }
        if ((dirtyFlags & (0x32L << 0)) != 0) {

            // Both flags come from the same expandedProfile value, so selectionView and
            // sizeRadioGroup always receive opposite flags.
            app.core.binding.BindingAdapters.visibleIf(this.selectionView, profileExpanded);
            app.core.binding.BindingAdapters.goneIf(this.sizeRadioGroup, profileCollapsed);
        }
        if ((dirtyFlags & (0x34L << 0)) != 0) {

            // All ten buttons and the custom label are set together because one option code
            // decides every checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio1MB, radio1MBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio1_5MB, radio1_5MBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio2MB, radio2MBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio2_5MB, radio2_5MBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioCustomSize, customSizeChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioCustomSize, customSizeText);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio100KB, radio100KBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio250KB, radio250KBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio500KB, radio500KBChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio750KB, radio750KBChecked);
        }
        // 0x20 is set only by invalidateAll, so listeners are attached on the first pass and after
        // a full invalidation, not on each data change; the listener objects are final and never
        // change.
        if ((dirtyFlags & (0x20L)) != 0) {

            this.radio1MB.setOnClickListener(this.radio1MBClickListener);
            this.radio1_5MB.setOnClickListener(this.radio1_5MBClickListener);
            this.radio2MB.setOnClickListener(this.radio2MBClickListener);
            this.radio2_5MB.setOnClickListener(this.radio2_5MBClickListener);
            this.fixedSizeContainer.setOnClickListener(this.fixedSizeClickListener);
            this.radioCustomSize.setOnClickListener(this.radioCustomSizeClickListener);
            this.radio100KB.setOnClickListener(this.radio100KBClickListener);
            this.radio250KB.setOnClickListener(this.radio250KBClickListener);
            this.radio500KB.setOnClickListener(this.radio500KBClickListener);
            this.radio750KB.setOnClickListener(this.radio750KBClickListener);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, including a rebind that is scheduled but
     * has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces every pending bit with 0x20 alone. That bit passes all four masks in
     * executeBindings, so the next pass recomputes each view and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Variable ids 2 and 4 return true, and id 4 goes through setViewModel. Any other id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            ImageCompressorScreen.ClickHandler handler = (ImageCompressorScreen.ClickHandler) variable;
        } else if (4 == variableId) {
            setViewModel((ImageCompressorScreenVM) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageCompressorScreenVM ViewModel) {

        // Bit 0x10 is in all three group masks, so the next pass re-registers every LiveData
        // against the new view model and recomputes all views; passing null drops the
        // registrations and restores the defaults.
        this.viewModel = ViewModel;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 4 changed before asking for a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        // Reads the view model once at click time; when it is null, no case does anything.
        ImageCompressorScreenVM viewModel = this.viewModel;
        switch (sourceId) {

            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A click on the container asks the view model to update the expanded state,
                    // passing the clicked view and the fixed-size profile.
                    viewModel.updateExpandedState(callbackArg_0, CompressionProfile.FIXED_SIZE_PROFILE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        // The custom button calls onCustomSize with no size label. The listener is
                        // read from the view model at click time, and a null listener means the
                        // click is ignored.
                        viewModelSelectionListener.onCustomSize();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        // Each preset case passes its display label and its option code, which
                        // equals the source id minus 2. For example, source 3 sends 100KB with
                        // code 1, and executeBindings checks radio100KB when code 1 comes back.
                        viewModelSelectionListener.onSizeSelected("100KB", 1);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        viewModelSelectionListener.onSizeSelected("250KB", 2);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        viewModelSelectionListener.onSizeSelected("500KB", 3);
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        viewModelSelectionListener.onSizeSelected("750KB", 4);
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        viewModelSelectionListener.onSizeSelected("1MB", 5);
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        viewModelSelectionListener.onSizeSelected("1.5MB", 6);
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        viewModelSelectionListener.onSizeSelected("2MB", 7);
                    }
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.selectionListener != null
                    boolean viewModelSelectionListenerJavaLangObjectNull1 = false;
                    // viewModel.selectionListener
                    CompressionOptionListener viewModelSelectionListener = viewModel.selectionListener;

                    viewModelSelectionListenerJavaLangObjectNull1 = (viewModelSelectionListener) != (null);
                    if (viewModelSelectionListenerJavaLangObjectNull1) {


                        // The largest preset, source 10, sends code 8, the highest code
                        // executeBindings recognises.
                        viewModelSelectionListener.onSizeSelected("2.5MB", 8);
                    }
                }
                break;
            }
        }
    }
}
