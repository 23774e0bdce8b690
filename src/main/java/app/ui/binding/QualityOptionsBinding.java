/*
 * Binds six quality radio buttons to a CompressQualityViewModel in both directions.
 * executeBindings reads the view model's quality LiveData, observed as local field 0, and checks
 * the radio whose value equals it. Each radio's click listener carries a source id, which
 * onItemClick maps to a quality value and passes to viewModel.setQuality. Listeners are created in
 * the constructor but attached only during a pass with the full-invalidation bit set, so the
 * constructor calls invalidateAll after creating them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import app.listener2.ClickListener;
import app.eldaro.CompressQualityViewModel;

public class QualityOptionsBinding extends ButtonScreenBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 7 and 8 are found by id. Slots 0 to 6, the root and the six radios, come from
        // binding tags, which the constructor clears.
        VIEW_IDS.put(R.id.title, 7);
        VIEW_IDS.put(R.id.compressBtn, 8);
    }


    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RadioButton radio90;
    @NonNull
    public final RadioButton radio80;
    @NonNull
    public final RadioButton radio70;
    @NonNull
    public final RadioButton radio60;
    @NonNull
    public final RadioButton radio50;
    @NonNull
    public final RadioButton radio40;

    // OnClickListener
    @NonNull
    public final View.OnClickListener clickListener80, clickListener40, clickListener60, clickListener50, clickListener90, clickListener70;

    /**
     * Bits: 1 means quality changed, 2 view model set, 4 full invalidation. The initial -1 is
     * replaced by 4 in the constructor.
     */
    public long mDirtyFlags = -1;

    public QualityOptionsBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9,
                null, VIEW_IDS));
    }

    private QualityOptionsBinding(final DataBindingComponent component, @NonNull final View root, final Object[] bindings) {
        // 1 reserves the single observed slot used by the quality LiveData. The compress button
        // and the title go to ButtonScreenBinding.
        super(component, root, 1
                , (Button) bindings[8]
                , (TextView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radio90 = (RadioButton) bindings[1];
        this.radio90.setTag(null);
        this.radio80 = (RadioButton) bindings[2];
        this.radio80.setTag(null);
        this.radio70 = (RadioButton) bindings[3];
        this.radio70.setTag(null);
        this.radio60 = (RadioButton) bindings[4];
        this.radio60.setTag(null);
        this.radio50 = (RadioButton) bindings[5];
        this.radio50.setTag(null);
        this.radio40 = (RadioButton) bindings[6];
        this.radio40.setTag(null);

        setRootTag(root);
        // listeners
        clickListener80 = new ClickListener(this, 2);
        clickListener40 = new ClickListener(this, 6);
        clickListener60 = new ClickListener(this, 4);
        clickListener50 = new ClickListener(this, 5);
        clickListener90 = new ClickListener(this, 1);
        clickListener70 = new ClickListener(this, 3);
        // Called last so that bit 4 is set after the listeners exist; the first pass then attaches
        // them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            this.viewModel = (CompressQualityViewModel) variable;
            synchronized (this) {
                // Bit 2 falls within mask 7, so the next pass re-reads quality from the new view
                // model and re-registers the observer.
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality = 0;
        final CompressQualityViewModel viewModel = this.viewModel;
        // 7 is 1 | 2 | 4: quality is re-read on its own change, on a new view model, or on full
        // invalidation.
        if ((7L & dirtyFlags) != 0) {
            // read viewModel.quality
            final LiveData<Integer> viewModelSelectedQuality = (viewModel != null) ? viewModel.quality : null;
            // A null LiveData, when no view model is set, clears the observer in slot 0.
            updateLiveDataRegistration(0, viewModelSelectedQuality);

            // read ViewDataBinding.safeUnbox(viewModel.quality.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality = (ViewDataBinding.safeUnbox(viewModelSelectedQuality != null ? viewModelSelectedQuality.getValue() : null));
        }
        // At most one radio is checked. Quality 70, for example, checks only radio70; a value
        // outside 40 to 90 in steps of 10, including the unset 0, unchecks all six.
        if ((7L & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio90, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality == 90);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio80, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality == 80);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio70, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality == 70);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio60, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality == 60);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio50, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality == 50);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radio40, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedQuality == 40);
        }
        // Only full invalidation attaches listeners, so setting a new view model does not reattach
        // them. Clicks read this.viewModel at click time instead.
        if ((4L & dirtyFlags) != 0) {
            this.radio90.setOnClickListener(this.clickListener90);
            this.radio80.setOnClickListener(this.clickListener80);
            this.radio70.setOnClickListener(this.clickListener70);
            this.radio60.setOnClickListener(this.clickListener60);
            this.radio50.setOnClickListener(this.clickListener50);
            this.radio40.setOnClickListener(this.clickListener40);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // field id 0 means the whole observable changed
                if (fieldId == 0) {
                    // Bit 1 reruns the checked-state update under mask 7 on the next pass.
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // Read once so every case works on the same view model. When none is set, the click
        // changes nothing.
        final CompressQualityViewModel viewModel = this.viewModel;
        int viewModelQualityVal = 0;

        switch (sourceId) {

            // This method only updates the view model. The radios' checked states are rewritten
            // from quality when the next binding pass runs under mask 7.
            case 1: {
                final boolean variable = viewModel != null;
                if (variable) {
                    viewModelQualityVal = 90;
                    viewModel.setQuality(viewModelQualityVal);
                }
                break;
            }
            case 2: {
                final boolean variable = viewModel != null;

                if (variable) {
                    viewModelQualityVal = 80;
                    viewModel.setQuality(viewModelQualityVal);
                }
                break;
            }

            case 3: {
                final boolean variable = viewModel != null;

                if (variable) {
                    viewModelQualityVal = 70;
                    viewModel.setQuality(viewModelQualityVal);
                }
                break;
            }
            case 4: {
                final boolean variable = viewModel != null;

                if (variable) {
                    viewModelQualityVal = 60;
                    viewModel.setQuality(viewModelQualityVal);
                }
                break;
            }
            case 5: {
                final boolean variable = viewModel != null;

                if (variable) {
                    viewModelQualityVal = 50;
                    viewModel.setQuality(viewModelQualityVal);
                }
                break;
            }
            case 6: {
                final boolean variable = viewModel != null;

                if (variable) {
                    viewModelQualityVal = 40;
                    viewModel.setQuality(viewModelQualityVal);
                }
                break;
            }

        }
    }
}
