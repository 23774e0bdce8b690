/*
 * Binds a compression-profile card to an ImageCompressorScreenVM. Six LiveData values from the
 * model fill three quality labels, a checkbox drawable, three radio buttons and a visibility
 * switch, and seven click listeners send taps back to the model. The model arrives through
 * setViewModel or through setVariable with id 4. Each change sets bits in dirtyFlags: observer
 * slots 0 to 5 set bits 1 to 32 in onFieldChange, a new model sets 128 and invalidateAll sets 256.
 * executeBindings then takes and clears those bits under the instance lock and rewrites only the
 * views whose mask overlaps them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.alyaanah.image_compressor.R;
import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor._enums.CompressionProfile;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;

import app.compressor.listeners.CompressionOptionListener;
import app.listener2.ClickListener;
import app.compress2.CompressionProfileSettings;

public class SmallProfileBindingImpl extends SmallProfileBinding implements ClickListener.ClickHandler {
    /**
     * Puts the views that have ids but no bound expressions at fixed slots in the array
     * mapBindings returns: smallerProfileTitle at 11 and smallHint at 12. The constructor passes
     * both slots to the superclass.
     */
    public static final SparseIntArray idViewMap = new SparseIntArray();
    public final View.OnClickListener largeQualityListener;
    public final View.OnClickListener largeRadioListener;
    public final TextView mboundView1;
    public final View mboundView3;
    public final ConstraintLayout mboundView4;
    public final TextView mboundView6;
    public final TextView mboundView8;
    public final View.OnClickListener mediumQualityListener;
    public final View.OnClickListener mediumRadioListener;
    public final View.OnClickListener smallQualityListener;
    public final View.OnClickListener smallRadioListener;
    public final View.OnClickListener smallerProfileListener;
    /**
     * Pending-change bits, guarded by synchronized (this): 1, 2, 4, 8, 16 and 32 for observer
     * slots 0 to 5, 128 for a new view model and 256 for the full first bind.
     */
    public long dirtyFlags;

    static {
        idViewMap.put(R.id.smallerProfileTitle, 11);
        idViewMap.put(R.id.smallHint, 12);
    }

    public SmallProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, idViewMap));
    }

    /**
     * Receives the 13-slot view array. Each index must match the layout's view order, because
     * every entry is cast straight to its view type.
     */
    private SmallProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the number of observer slots, matching the six updateLiveDataRegistration calls
        // (slots 0 to 5) in executeBindings().
        super(bindingComponent, view, 6, (TextView) bindings[12], (MaterialCardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[11], (RadioButton) bindings[9], (RadioButton) bindings[7], (RadioButton) bindings[5]);
        this.dirtyFlags = -1L;
        this.mboundView1 = (TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.cardView.setTag(null);
        this.sourceImage.setTag(null);
        this.resultImage.setTag(null);
        this.largeRadio.setTag(null);
        this.mediumRadio.setTag(null);
        this.smallRadio.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, where the library
        // finds it when asked for the binding of an already inflated view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the id that onItemClick() switches on: 1 for the expand tap, 2 and
        // 3 for small, 4 and 5 for medium, 6 and 7 for large. None of them holds the model;
        // onItemClick() reads it at tap time.
        this.mediumRadioListener = new ClickListener(this, 4);
        this.smallQualityListener = new ClickListener(this, 3);
        this.mediumQualityListener = new ClickListener(this, 5);
        this.largeRadioListener = new ClickListener(this, 6);
        this.smallerProfileListener = new ClickListener(this, 1);
        this.largeQualityListener = new ClickListener(this, 7);
        this.smallRadioListener = new ClickListener(this, 2);
        // Queues the first full bind before any model is set. With a null model, the labels are
        // formatted with null quality values and smallRadio starts checked.
        invalidateAll();
    }

    /**
     * Routes a tap from the listeners built in the constructor. Each case reads the current
     * viewModel and does nothing if it is null, and the profile cases also do nothing when the
     * model's selectionListener is null. Ids outside 1 to 7 are ignored.
     */
    @Override // app.ui.generated.callback.ClickListener.ClickHandler
    public final void onItemClick(int sourceId, View view) {
        boolean available = true;
        CompressionOptionListener listener = null;
        switch (sourceId) {
            // Id 1 comes from mboundView3 and calls updateExpandedState with the tapped view and
            // SMALLER_PROFILE.
            case 1:
                ImageCompressorScreenVM viewModel2 = this.viewModel;
                if (viewModel2 == null) {
                    available = false;
                }
                if (available) {
                    viewModel2.updateExpandedState(view, CompressionProfile.SMALLER_PROFILE);
                    return;
                }
                return;
            // Ids 2 (smallRadio) and 3 (the Acceptable label, mboundView6) both select SMALL_FILE.
            case 2:
                ImageCompressorScreenVM viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    available = true;
                } else {
                    available = false;
                }
                if (available) {
                    listener = viewModel3.selectionListener;
                    if (listener == null) {
                        available = false;
                    }
                    if (available) {
                        CompressionProfile compressionProfile = CompressionProfile.SMALL_FILE;
                        listener.onProfileSelected(compressionProfile);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ImageCompressorScreenVM viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    available = true;
                } else {
                    available = false;
                }
                if (available) {
                    listener = viewModel4.selectionListener;
                    if (listener == null) {
                        available = false;
                    }
                    if (available) {
                        CompressionProfile compressionProfile2 = CompressionProfile.SMALL_FILE;
                        listener.onProfileSelected(compressionProfile2);
                        return;
                    }
                    return;
                }
                return;
            // Ids 4 (mediumRadio) and 5 (the Medium label, mboundView8) both select MEDIUM_FILE.
            case 4:
                ImageCompressorScreenVM viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    available = true;
                } else {
                    available = false;
                }
                if (available) {
                    listener = viewModel5.selectionListener;
                    if (listener == null) {
                        available = false;
                    }
                    if (available) {
                        CompressionProfile compressionProfile3 = CompressionProfile.MEDIUM_FILE;
                        listener.onProfileSelected(compressionProfile3);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ImageCompressorScreenVM viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    available = true;
                } else {
                    available = false;
                }
                if (available) {
                    listener = viewModel6.selectionListener;
                    if (listener == null) {
                        available = false;
                    }
                    if (available) {
                        CompressionProfile compressionProfile4 = CompressionProfile.MEDIUM_FILE;
                        listener.onProfileSelected(compressionProfile4);
                        return;
                    }
                    return;
                }
                return;
            // Ids 6 (largeRadio) and 7 (the Best label, mboundView1) both select LARGE_FILE, so
            // tapping a label has the same effect as tapping its radio button.
            case 6:
                ImageCompressorScreenVM viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    available = true;
                } else {
                    available = false;
                }
                if (available) {
                    listener = viewModel7.selectionListener;
                    if (listener == null) {
                        available = false;
                    }
                    if (available) {
                        CompressionProfile compressionProfile5 = CompressionProfile.LARGE_FILE;
                        listener.onProfileSelected(compressionProfile5);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ImageCompressorScreenVM viewModel8 = this.viewModel;
                if (viewModel8 != null) {
                    available = true;
                } else {
                    available = false;
                }
                if (available) {
                    listener = viewModel8.selectionListener;
                    if (listener == null) {
                        available = false;
                    }
                    if (available) {
                        CompressionProfile compressionProfile6 = CompressionProfile.LARGE_FILE;
                        listener.onProfileSelected(compressionProfile6);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        // Reads and clears the bits in one locked step. A change that lands during this pass then
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageCompressorScreenVM imageCompressorScreenVM = this.viewModel;
        String acceptableText;
        Drawable drawable;
        boolean optionsModeClear;
        boolean mediumChecked;
        boolean largeChecked;
        String mediumText;
        boolean optionsModeSet;
        boolean smallChecked;
        String bestText;
        // 447 is 256 + 128 + 63, the union of all six value masks. When none of these bits is set,
        // no value is read, and the else defaults are never written, because every view write
        // below checks the same masks.
        if ((447 & dirty) != 0) {
            if ((dirty & 385) != 0) {
                LiveData<String> liveData;
                if (imageCompressorScreenVM != null) {
                    liveData = imageCompressorScreenVM.getLargeLabel();
                } else {
                    liveData = null;
                }
                // Registers the LiveData in observer slot 0 so its change later sets bit 1 in onFieldChange();
                // a null model clears the slot.
                updateLiveDataRegistration(0, liveData);
                String quality = liveData != null ? liveData.getValue() : null;
                // Joins the largeLabel value with the fixed word Best through the quality_d_x_d
                // string. mboundView1 shows it, and a tap on it selects LARGE_FILE.
                bestText = String.format(this.mboundView1.getResources().getString(R.string.quality_d_x_d), quality, "Best");
            } else {
                bestText = null;
            }
            if ((dirty & 386) != 0) {
                LiveData<String> liveData2 = imageCompressorScreenVM != null ? imageCompressorScreenVM.getSmallerLabel() : null;
                // Slot 1 follows smallerLabel, which feeds the Acceptable label; a tap on that
                // label selects SMALL_FILE.
                updateLiveDataRegistration(1, liveData2);
                String quality = liveData2 != null ? liveData2.getValue() : null;
                acceptableText = String.format(this.mboundView6.getResources().getString(R.string.quality_d_x_d), quality, "Acceptable");
            } else {
                acceptableText = null;
            }
            long profileDirty = dirty & 388;
            if (profileDirty != 0) {
                LiveData<CompressionProfile> liveData3 = imageCompressorScreenVM != null ? imageCompressorScreenVM.compressionProfile : null;
                updateLiveDataRegistration(2, liveData3);
                CompressionProfile compressionProfile;
                if (liveData3 != null) {
                    compressionProfile = liveData3.getValue();
                } else {
                    compressionProfile = null;
                }
                boolean isSmallerProfile;
                // Only SMALLER_PROFILE gives the checked drawable. Any other profile, a null value
                // or a null model gives the unchecked one on resultImage.
                if (compressionProfile == CompressionProfile.SMALLER_PROFILE) {
                    isSmallerProfile = true;
                } else {
                    isSmallerProfile = false;
                }
                if (profileDirty != 0) {
                    if (isSmallerProfile) {
                        dirty |= 1024;
                    } else {
                        dirty |= 512;
                    }
                }
                if (isSmallerProfile) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.resultImage.getContext(), R.drawable.ic_checkbox_checked_rounded);
                } else {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.resultImage.getContext(), R.drawable.ic_checkbox_unchecked_rounded);
                }
            } else {
                drawable = null;
            }
            if ((dirty & 392) != 0) {
                LiveData<Integer> liveData4 = imageCompressorScreenVM != null ? imageCompressorScreenVM.expandedProfile : null;
                // Slot 3 follows expandedProfile, which drives the visibility pair written under
                // mask 392.
                updateLiveDataRegistration(3, liveData4);
                Integer num = null;
                if (liveData4 != null) {
                    num = liveData4.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing model or value counts as
                // mode 0: goneIf gets false for mboundView4 and visibleIf gets true for
                // sourceImage. Any nonzero mode, such as 1, reverses both.
                int mode = ViewDataBinding.safeUnbox(num);
                if (mode != 0) {
                    optionsModeSet = true;
                } else {
                    optionsModeSet = false;
                }
                optionsModeClear = mode == 0;
            } else {
                optionsModeClear = false;
                optionsModeSet = false;
            }
            if ((dirty & 400) != 0) {
                LiveData<CompressionProfileSettings> liveData5 = imageCompressorScreenVM != null ? imageCompressorScreenVM.getSizeSettings() : null;
                updateLiveDataRegistration(4, liveData5);
                CompressionProfileSettings compressionProfileSettings;
                if (liveData5 != null) {
                    compressionProfileSettings = liveData5.getValue();
                } else {
                    compressionProfileSettings = null;
                }
                int level;
                // A null settings object or null model reads as level 0, which checks smallRadio.
                // Level 1 checks mediumRadio and level 2 checks largeRadio. Any other value, such
                // as 3, leaves all three unchecked.
                if (compressionProfileSettings != null) {
                    level = compressionProfileSettings.mode;
                } else {
                    level = 0;
                }
                mediumChecked = level == 1;
                if (level == 0) {
                    smallChecked = true;
                } else {
                    smallChecked = false;
                }
                if (level == 2) {
                    largeChecked = true;
                } else {
                    largeChecked = false;
                }
            } else {
                largeChecked = false;
                mediumChecked = false;
                smallChecked = false;
            }
            if ((dirty & 416) != 0) {
                LiveData<String> liveData6 = imageCompressorScreenVM != null ? imageCompressorScreenVM.getMediumLabel() : null;
                // Slot 5 follows mediumLabel and feeds the Medium label on mboundView8.
                updateLiveDataRegistration(5, liveData6);
                String quality = liveData6 != null ? liveData6.getValue() : null;
                mediumText = String.format(this.mboundView8.getResources().getString(R.string.quality_d_x_d), quality, "Medium");
            } else {
                mediumText = null;
            }
        } else {
            largeChecked = false;
            smallChecked = false;
            mediumText = null;
            acceptableText = null;
            optionsModeSet = false;
            bestText = null;
            optionsModeClear = false;
            drawable = null;
            mediumChecked = false;
        }
        // Listeners are attached only on the full bind (bit 256). A later setViewModel does not
        // attach them again, and they need no new model, because onItemClick() reads
        // this.viewModel when the tap happens.
        if ((dirty & 256) != 0) {
            this.mboundView1.setOnClickListener(this.largeQualityListener);
            this.mboundView3.setOnClickListener(this.smallerProfileListener);
            this.mboundView6.setOnClickListener(this.smallQualityListener);
            this.mboundView8.setOnClickListener(this.mediumQualityListener);
            this.largeRadio.setOnClickListener(this.largeRadioListener);
            this.mediumRadio.setOnClickListener(this.mediumRadioListener);
            this.smallRadio.setOnClickListener(this.smallRadioListener);
        }
        if ((dirty & 385) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bestText);
        }
        if ((dirty & 392) != 0) {
            app.core.binding.BindingAdapters.goneIf(this.mboundView4, optionsModeSet);
            app.core.binding.BindingAdapters.visibleIf(this.sourceImage, optionsModeClear);
        }
        if ((dirty & 386) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, acceptableText);
        }
        if ((dirty & 416) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mediumText);
        }
        if ((dirty & 388) != 0) {
            this.resultImage.setImageDrawable(drawable);
        }
        // All three radios are written together, so each slot-4 pass leaves them matching the
        // level computed above.
        if ((dirty & 400) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.largeRadio, largeChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mediumRadio, mediumChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.smallRadio, smallChecked);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                changed = true;
                            }
                            return changed;
                        }
                        androidx.lifecycle.MutableLiveData liveData2 = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        }
                    } else {
                        androidx.lifecycle.MutableLiveData liveData3 = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                            return true;
                        }
                    }
                } else {
                    androidx.lifecycle.MutableLiveData liveData4 = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                        return true;
                    }
                }
            } else {
                androidx.lifecycle.MutableLiveData liveData5 = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
            }
        } else {
            androidx.lifecycle.MutableLiveData liveData6 = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 4 goes to setViewModel(), which is the id BaseBindingDialog uses for its viewModel. Any
     * id other than 2 and 4 returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            ImageCompressorScreen.ClickHandler handler2 = (ImageCompressorScreen.ClickHandler) variable;
        } else if (4 != variableId) {
            return false;
        } else {
            setViewModel((ImageCompressorScreenVM) variable);
        }
        return true;
    }

    @Override // app.ui.binding.SmallProfileBinding
    public void setViewModel(ImageCompressorScreenVM imageCompressorScreenVM) {
        this.viewModel = imageCompressorScreenVM;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        // Tells property observers of this binding that the viewModel variable changed, before the
        // rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit; its mask checks in executeBindings() (385, 386, 388 and so on) all
            // include 256, so every view is written on the first pass.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }
}
