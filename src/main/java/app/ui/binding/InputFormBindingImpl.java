/*
 * Binds a FileSizeViewModel to a size form through Android data binding. The view model's
 * isKilobyte LiveData checks one of two radio buttons, and its sizeText LiveData is kept in
 * two-way sync with the size field and enables the submit button when it is non-empty. Setters and
 * LiveData observers only set bits in mDirtyFlags and request a rebind; executeBindings later
 * reads and clears those bits and refreshes just the views the set bits cover. Radio clicks arrive
 * through ClickListener with source ids 1 and 2 and write the chosen unit back into the view
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alyaanah.image_compressor.R;
import com.google.android.material.textfield.TextInputEditText;

import app.listener2.ClickListener;
import app.compressor.viewmodel.FileSizeViewModel;

public class InputFormBindingImpl extends InputFormBindingBase implements ClickListener.ClickHandler {

    /**
     * Maps ids of views that carry no binding expression to their slots 5 to 8 in the bindings
     * array, after the bound views in slots 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks isKilobyte changed, 0x2 sizeText changed, 0x4 a new view model and 0x8 a full
     * invalidation; every read and write of it goes through synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;

    /**
     * Delivers clicks with source id 1, which onItemClick turns into isKilobyte = true; it is
     * attached to optionOne.
     */
    @NonNull
    public final View.OnClickListener mCallback2;
    /**
     * Delivers clicks with source id 2, which onItemClick turns into isKilobyte = false; it is
     * attached to optionTwo.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public InverseBindingListener textWatcher;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.filSizeFieldcnt, 6);
        sViewsWithIds.put(R.id.sizeType, 7);
        sViewsWithIds.put(R.id.validHint, 8);
    }

    public InputFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the highest index used, 8; mapBindings fills each slot with the view it
        // finds for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private InputFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the LiveData observer slots 0 (isKilobyte) and 1 (sizeText)
        // that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 2, (LinearLayout) bindings[6], (TextInputEditText) bindings[1], (RadioGroup) bindings[7], (Button) bindings[4], (TextView) bindings[5], (TextView) bindings[8]);
        // Two-way text path: each edit writes the field's text back into viewModel.sizeText,
        // skipped when the view model or its LiveData is null.
        this.textWatcher = 
            new InverseBindingListener() {
              @Override
              public void onChange() {
                // Inverse of viewModel.sizeText.getValue()
                String inputFieldGetTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(sizeField);
                // viewModel
                FileSizeViewModel viewModelVar = mViewModel;
                // viewModel != null
                boolean viewModelVarJavaLangObjectNull = viewModelVar != null;
                // viewModel.sizeText
                MutableLiveData<String> viewModelInputText = null;
                boolean viewModelInputTextJavaLangObjectNull = false;
                if (viewModelVarJavaLangObjectNull) {
                  viewModelInputText = viewModelVar.sizeText;
                  viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                  if (viewModelInputTextJavaLangObjectNull) {
                    viewModelInputText.setValue(inputFieldGetTextString);
                  }
                }
              }
            };
        // Every bit is set until invalidateAll below replaces the value with the full-invalidation
        // bit alone.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.optionOne = (RadioButton) bindings[2];
        this.optionOne.setTag(null);
        this.optionTwo = (RadioButton) bindings[3];
        this.optionTwo.setTag(null);
        this.sizeField.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root under the data-binding tag so the library can return it
        // for that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback1 = new ClickListener(this, 2);
        // Schedules the first executeBindings pass, which attaches the listeners and copies every
        // view-model value into the views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone triggers everything: each mask in executeBindings (0xf, 0xd, 0xe, 0x8)
            // contains it, and listeners are attached only under this bit.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the slot given to updateLiveDataRegistration, so 0 is isKilobyte and 1 is
        // sizeText; returning true asks the library to rebind.
        switch (index) {
            case 0:
                return this.onChangeViewModelIsButtonSelect((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeViewModelInputText((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsButtonSelect(MutableLiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0, the change a LiveData reports for a new value, marks the binding dirty;
        // any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        // Variable id 4 is the view model, the same id setViewModel passes to
        // notifyPropertyChanged; any other id is rejected with false.
        if (4 == variable) {
            setViewModel((FileSizeViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FileSizeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both masks 0xd and 0xe, so the next pass re-reads both LiveData fields
            // from the new model and moves the observers onto them.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives while this
            // pass runs sets fresh bits and gets its own later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // viewModel
        FileSizeViewModel viewModelVar = mViewModel;
        boolean viewModelIsButtonSelectGetValueBoolean = false;
        boolean viewModelIsButtonSelectGetValueBoolean0 = false;
        // viewModel.isKilobyte
        LiveData<Boolean> viewModelIsButtonSelect = null;
        // viewModel.sizeText
        LiveData<String> viewModelInputText0 = null;
        // viewModel.isKilobyte.getValue()
        Boolean viewModelIsButtonSelectGetValue0 = null;
        // viewModel.sizeText.getValue()
        String viewModelInputTextGetValue0 = null;
        boolean viewModelInputTextGetValueJavaLangStringIsEmpty = false;
        boolean viewModelIsButtonSelectGetValueBooleanViewModelInputTextGetValueJavaLangStringIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: isKilobyte changed, a new view model, or a full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModelVar != null) {
                    // read viewModel.isKilobyte
                    viewModelIsButtonSelect = viewModelVar.isKilobyte;
                }
                // Passing null when there is no view model removes the observer in slot 0; with a
                // LiveData, its later changes reach onFieldChange as index 0.
                updateLiveDataRegistration(0, viewModelIsButtonSelect);


                if (viewModelIsButtonSelect != null) {
                    // read viewModel.isKilobyte.getValue()
                    viewModelIsButtonSelectGetValue0 = viewModelIsButtonSelect.getValue();
                }

                // safeUnbox maps null to false, so with isKilobyte unset optionOne is unchecked
                // and optionTwo is checked; the two flags are always opposite.
                viewModelIsButtonSelectGetValueBoolean = ViewDataBinding.safeUnbox(viewModelIsButtonSelectGetValue0);
                viewModelIsButtonSelectGetValueBoolean0 = ViewDataBinding.safeUnbox(!viewModelIsButtonSelectGetValueBoolean);
            }
            // 0xe is 0x2 | 0x4 | 0x8: sizeText changed, a new view model, or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModelVar != null) {
                    // read viewModel.sizeText
                    viewModelInputText0 = viewModelVar.sizeText;
                }
                this.updateLiveDataRegistration(1, viewModelInputText0);



                if (viewModelInputText0 != null) {
                    // read viewModel.sizeText.getValue()
                    viewModelInputTextGetValue0 = viewModelInputText0.getValue();
                }
                // read viewModel.sizeText.getValue().isEmpty()
                if (viewModelInputTextGetValue0 != null) {
                    // Worked cases: "" leaves submit disabled, "12" enables it, and a null value
                    // keeps the isEmpty flag false, so submit is enabled.
                    viewModelInputTextGetValueJavaLangStringIsEmpty = viewModelInputTextGetValue0.isEmpty();
                }

                // read !viewModel.sizeText.getValue().isEmpty()
                viewModelIsButtonSelectGetValueBooleanViewModelInputTextGetValueJavaLangStringIsEmpty = !viewModelInputTextGetValueJavaLangStringIsEmpty;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionOne, viewModelIsButtonSelectGetValueBoolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.optionTwo, viewModelIsButtonSelectGetValueBoolean0);
        }
        // 0x8 is set only by invalidateAll and the initial -1, so listeners are attached once per
        // full invalidation rather than on every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.optionOne.setOnClickListener(this.mCallback2);
            this.optionTwo.setOnClickListener(this.mCallback1);
            // Only the last argument is non-null, so the sole hook on the field is the inverse
            // listener that writes the text back into sizeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sizeField, null, null, null, this.textWatcher);
        }
        if((dirtyFlags & 0xeL) != 0) {
            // The submit button is refreshed together with the text under the same 0xe mask, so
            // both follow each sizeText change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeField, viewModelInputTextGetValue0);
            this.submitButton.setEnabled(viewModelIsButtonSelectGetValueBooleanViewModelInputTextGetValueJavaLangStringIsEmpty);
        }
    }

    // callbacks
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean isCheckedVar_1;
        boolean isCheckedVar_2;

        // Both cases post the chosen unit to isKilobyte and then re-post sizeText's current value,
        // so observers of sizeText are notified again after a unit change; postValue delivers on
        // the main thread later, so neither value is visible right after this call.
        switch (sourceId) {
            case(1): {
                isCheckedVar_1 = true;
                FileSizeViewModel viewModelVar = mViewModel;
                boolean viewModelVarJavaLangObjectNullBoolean0 = viewModelVar != null;
                if (viewModelVarJavaLangObjectNullBoolean0) {
                    MutableLiveData<Boolean> viewModelVarIsButtonSelect1 = viewModelVar.isKilobyte;
                    viewModelVarIsButtonSelect1.postValue(isCheckedVar_1);
                    MutableLiveData<String> viewModelVarInputText1 = viewModelVar.sizeText;
                    String viewModelVarInputText1GetValue1 = viewModelVarInputText1.getValue();
                    viewModelVarInputText1.postValue(viewModelVarInputText1GetValue1);
                }
                break;
            }
            case(2): {
                isCheckedVar_2 = false;
                FileSizeViewModel viewModelVar = mViewModel;
                boolean viewModelVarJavaLangObjectNullBoolean1 = viewModelVar != null;
                if (viewModelVarJavaLangObjectNullBoolean1) {
                    MutableLiveData<Boolean> viewModelVarIsButtonSelect = viewModelVar.isKilobyte;
                    viewModelVarIsButtonSelect.postValue(isCheckedVar_2);
                    MutableLiveData<String> viewModelVarInputText = viewModelVar.sizeText;
                    String viewModelVarInputTextGetValue2 = viewModelVarInputText.getValue();
                    viewModelVarInputText.postValue(viewModelVarInputTextGetValue2);
                }
                break;
            }
        }
    }
}
