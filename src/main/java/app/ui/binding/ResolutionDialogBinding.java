/*
 * Two-way binds a width field, a height field and a keep-aspect-ratio check box to a
 * ResolutionViewModel. Changes flow in through three observed LiveData values and the view-model
 * variable; each sets a dirty bit that executeBindings turns into view updates. Changes flow out
 * through inverse listeners, which write the field text and check state back, and through two text
 * watchers, which apply the aspect-ratio rules with postValue. The watchers are created once per
 * binding and re-pointed at whichever view model is current.
 */
package app.ui.binding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.ResolutionViewModel;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public class ResolutionDialogBinding extends SettingsFormBindingBase  {

    /**
     * Slots 6 to 10 are views with ids but no expressions; slots 1 to 5 are the bound views and
     * slot 0 is the root, giving the eleven slots requested below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.widthFiledContainer, 7);
        sViewsWithIds.put(R.id.xHint, 8);
        sViewsWithIds.put(R.id.heightFiledContainer, 9);
        sViewsWithIds.put(R.id.topBarrier, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Created lazily on the first pass that has a view model, then reused; only their value field
     * changes afterwards.
     */
    public WidthWatcher widthWatcher;
    public HeightWatcher heightWatcher;
    /**
     * Bits: 0x1 width, 0x2 height, 0x4 keepAspectRatio, 0x8 a new view model, 0x10 full rebind. It
     * starts with all bits set until invalidateAll in the constructor replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ResolutionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ResolutionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per observed LiveData: width as 0, height as 1 and
        // keepAspectRatio as 2.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[9]
            , (MaterialButton) bindings[5]
            , (CheckBox) bindings[4]
            , (TextView) bindings[6]
            , (Barrier) bindings[10]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextView) bindings[8]
            );
        this.inputField.setTag(null);
        this.secondaryInput.setTag(null);
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the view model. Storing it sets 0x8, which every mask in
        // executeBindings includes except the one for the check-box listener, so a new view model
        // refreshes every view and re-registers all three LiveData.
        if (4 == variableId) {
            this.viewModel = (ResolutionViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which LiveData changed. Each handler marks its bit only for
        // field id 0, the id used for a LiveData value change, and returns true so that a rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWidth((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeight((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAuto((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWidth(androidx.lifecycle.MutableLiveData<String> ViewModelWidth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeight(androidx.lifecycle.MutableLiveData<String> ViewModelHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAuto(androidx.lifecycle.MutableLiveData<Boolean> ViewModelAuto, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so any change that arrives mid-pass
        // sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResolutionViewModel viewModel = this.viewModel;
        java.lang.String viewModelWidthGetValue = null;
        java.lang.String viewModelHeightGetValue = null;
        boolean viewModelWidthNotEmpty = false;
        boolean viewModelHeightNotEmpty = false;
        HeightWatcher viewModelHeightWatcher = null;
        WidthWatcher viewModelWidthWatcher = null;
        boolean viewModelAutoGetValue = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x1b covers width, height, a new view model and a full rebind; width and height
            // are re-read together because both feed the hint and the save-button state.
            if ((dirtyFlags & 0x1bL) != 0) {
                    LiveData viewModelWidth = null;
                    LiveData viewModelHeight = null;

                    if (viewModel != null) {
                        // read viewModel.width
                        viewModelWidth = viewModel.width;
                        // read viewModel.height
                        viewModelHeight = viewModel.height;
                    }
                    // Registering null removes any earlier observation, so switching to a null
                    // view model stops updates from the old one.
                    updateLiveDataRegistration(0, viewModelWidth);
                    updateLiveDataRegistration(1, viewModelHeight);


                if (viewModelWidth != null) {
                    // read viewModel.width.getValue()
                    viewModelWidthGetValue = (String) viewModelWidth.getValue();
                }
                if (viewModelHeight != null) {
                    // read viewModel.height.getValue()
                    viewModelHeightGetValue = (String) viewModelHeight.getValue();
                }


                    // A null value counts as not empty: null gives true, "" gives false and "640"
                    // gives true.
                    viewModelWidthNotEmpty = !(viewModelWidthGetValue != null ? viewModelWidthGetValue.isEmpty() : false);
                    viewModelHeightNotEmpty = !(viewModelHeightGetValue != null ? viewModelHeightGetValue.isEmpty() : false);
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelWidthNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelHeightNotEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // Watchers exist only when a view model does; with a null view model both locals stay
            // null, and the fields get no OnTextChanged watcher.
            if((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // the text watchers are kept on the binding and pointed at the current view model
                    viewModelHeightWatcher = heightWatcher;
                    if (viewModelHeightWatcher == null) {
                        viewModelHeightWatcher = new ResolutionDialogBinding.HeightWatcher();
                        heightWatcher = viewModelHeightWatcher;
                    }
                    // Re-pointing the shared watcher makes later text changes act on the new view
                    // model.
                    viewModelHeightWatcher.value = viewModel;
                    viewModelWidthWatcher = widthWatcher;
                    if (viewModelWidthWatcher == null) {
                        viewModelWidthWatcher = new ResolutionDialogBinding.WidthWatcher();
                        widthWatcher = viewModelWidthWatcher;
                    }
                    viewModelWidthWatcher.value = viewModel;
            }
            if((dirtyFlags & 0x1cL) != 0) {
                    LiveData viewModelAuto = null;

                    if (viewModel != null) {
                        // read viewModel.keepAspectRatio
                        viewModelAuto = viewModel.keepAspectRatio;
                    }
                    // Registered whenever bit 0x4, 0x8 or 0x10 is set, so the check box follows
                    // keepAspectRatio; a null LiveData or a null value unboxes to false, which
                    // leaves the box unchecked.
                    updateLiveDataRegistration(2, viewModelAuto);


                    // read viewModel.keepAspectRatio.getValue()
                    viewModelAutoGetValue = safeUnbox(viewModelAuto != null ? (Boolean) viewModelAuto.getValue() : null);
            }
        }
        boolean showHint = false;
        boolean enableSave = false;
        if ((dirtyFlags & 0x1bL) != 0) {
                // Both flags mean "width or height is non-empty". For example, width "" and height
                // "480" give true, so titleText is passed to goneIf with true and Save is enabled;
                // when both are "", the result is false and Save is disabled.
                showHint = viewModelHeightNotEmpty ? true : viewModelWidthNotEmpty;
                enableSave = viewModelWidthNotEmpty ? true : viewModelHeightNotEmpty;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            app.core.binding.BindingAdapters.goneIf(this.titleText, showHint);
            this.saveButton.setEnabled(enableSave);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // inputField shows the height and secondaryInput the width; the adapter skips the
            // update when the text already matches, so the inverse listener's write-back does not
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelHeightGetValue);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Each field gets one TextWatcher that calls the OnTextChanged watcher and then the
            // inverse listener, so every keystroke both goes through the watcher's postValue logic
            // and sets the LiveData directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, viewModelHeightWatcher, null, heightTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, viewModelWidthWatcher, null, widthTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAutoGetValue);
        }
        // The check-box listener is installed only on a full rebind, since checkedListener reads
        // the current view model itself each time it runs.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryInput, viewModelWidthGetValue);
        }
    }
    // writes the height field's text back to viewModel.height
    public androidx.databinding.InverseBindingListener heightTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads viewModel at call time, so the listener keeps working after the view model is
            // replaced; setValue must run on the main thread.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            ResolutionViewModel viewModel = ResolutionDialogBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> height = viewModel.height;
                if (height != null) {
                    height.setValue(text);
                }
            }
        }
    };
    // writes the check box state back to viewModel.keepAspectRatio
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes on every change; the setChecked adapter skips equal values, which ends the
            // round trip there.
            boolean checked = checkBox.isChecked();
            ResolutionViewModel viewModel = ResolutionDialogBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<Boolean> auto = viewModel.keepAspectRatio;
                if (auto != null) {
                    auto.setValue(checked);
                }
            }
        }
    };
    // writes the width field's text back to viewModel.width
    public androidx.databinding.InverseBindingListener widthTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondaryInput);
            ResolutionViewModel viewModel = ResolutionDialogBinding.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> width = viewModel.width;
                if (width != null) {
                    width.setValue(text);
                }
            }
        }
    };
    /**
     * Reacts to width text; requires value to be set and viewModel.keepAspectRatio to hold a value, since
     * auto is unboxed directly and a null would throw.
     */
    public static class WidthWatcher implements  androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Set by executeBindings before the watcher is installed; it keeps pointing at the last
         * non-null view model.
         */
        public ResolutionViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ResolutionViewModel viewModel = value;
            Log.d("ResolutionDialogVM", "onWidthChange: " + s);
            // postValue is delivered later on the main thread, so the height cleared here and the
            // width posted below both arrive after this call returns.
            Boolean auto = viewModel.keepAspectRatio.getValue();
            if (auto) {
                viewModel.height.postValue("");
            }
            String text = String.valueOf(s);
            String lowerText = text.toLowerCase();
            // Example with keepAspectRatio true: "Auto640" loses every a, u, t and o in either
            // case and posts "640"; the character class removes letters, not the word, so
            // "autoauto" posts "".
            if (StringsKt.contains(lowerText, "auto", false) && Boolean.TRUE.equals(viewModel.keepAspectRatio.getValue())) {
                viewModel.width.postValue(new Regex("[autoAUTO]").replace(text, ""));
            } else {
                // Otherwise, an exact "auto" in any case, or blank text, posts nothing; "12auto"
                // with keepAspectRatio false is posted unchanged.
                if (lowerText.equals("auto") || StringsKt.isBlank(text)) {
                    return;
                }
                viewModel.width.postValue(text);
            }
        }
    }
    /**
     * Mirrors WidthWatcher for the height field: with keepAspectRatio true it clears the width
     * first. It unboxes keepAspectRatio directly, so value must be set and that LiveData must hold
     * a value.
     */
    public static class HeightWatcher implements  androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public ResolutionViewModel value;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            ResolutionViewModel viewModel = value;
            Boolean auto = viewModel.keepAspectRatio.getValue();
            if (auto) {
                viewModel.width.postValue("");
            }
            String text = String.valueOf(s);
            String lowerText = text.toLowerCase();
            // Unlike WidthWatcher, this check reads keepAspectRatio a second time; when it is
            // false, the text falls through to the checks below.
            if (StringsKt.contains(lowerText, "auto", false)) {
                Boolean autoEnabled = viewModel.keepAspectRatio.getValue();
                if (autoEnabled) {
                    viewModel.height.postValue(new Regex("[autoAUTO]").replace(text, ""));
                    return;
                }
            }
            // Example: "AUTO" or "  " posts nothing, while "720" posts "720".
            if (lowerText.equals("auto") || StringsKt.isBlank(text)) {
                return;
            }
            viewModel.height.postValue(text);
        }
    }
}
