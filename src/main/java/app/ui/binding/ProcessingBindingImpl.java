/*
 * Binds a ProcessingScreenVM and a SuccessListAdapter to the processing screen through Android
 * data binding, and drives two included layouts whose bindings it holds. Setters and LiveData
 * observers set bits in dirtyFlags and request a rebind; executeBindings reads and clears the
 * bits, then refreshes the ad container from the shared premium LiveData, the clickable state from
 * the history list size and the visibility of the progress and result views from isProcessing, and
 * shows the current toast message. It then passes the view model and adapter into the included
 * bindings and runs their bindings in the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alyaanah.image_compressor.R;
import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM;

import java.util.List;

import app.listener2.ClickListener;
import app.compression.dao.FinishedCompressionInfo;
import app.list.click.SuccessListAdapter;
import app.remoteconfig.MediaPickerState;

public class ProcessingBindingImpl extends ProcessingBinding implements ClickListener.ClickHandler {

  /**
   * Records that slot 2 includes processing_layout as slot 8 and slot 3 includes
   * processing_success_layout as slot 9, so mapBindings fills slots 8 and 9 with their bindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LinearLayout loadingLayout, successLayout;
  /**
   * Bits: 0x1 toast message, 0x2 history list, 0x4 premium state, 0x8 isProcessing, 0x10 and 0x20
   * the included bindings, 0x40 model, 0x80 view model, 0x100 full invalidation.
   */
  public long dirtyFlags;
  @NonNull
  public final View.OnClickListener homeClickListener;
  @NonNull
  public final TextView frameTitle;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(2, new String[]{"processing_layout"}, new int[]{8}, new int[]{R.layout.processing_layout});
    sIncludes.setIncludes(3, new String[]{"processing_success_layout"}, new int[]{9}, new int[]{R.layout.processing_success_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adLoadingLayout, 10);
        sViewsWithIds.put(R.id.adLoadHint, 11);
        sViewsWithIds.put(R.id.frameContainer, 12);
  }

  public ProcessingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots cover indices 0 to 12, including the two included-layout slots and the three
    // id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ProcessingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 6 gives observer slots 0 to 5, matching the six cases in onFieldChange.
    super(bindingComponent, root, 6, (TextView) bindings[11], (RelativeLayout) bindings[10],
        (FrameLayout) bindings[1], (TextView) bindings[5], (FrameLayout) bindings[12],
        (MaterialCardView) bindings[4], (ProcessingLayoutBinding) bindings[8], (TextView) bindings[6],
        (ResultBinding) bindings[9]);
    this.dirtyFlags = -1L;
    this.adContainer.setTag(null);
    this.adLoadHint.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingLayout =
        (LinearLayout) bindings[2];
    this.loadingLayout.setTag(null);
    this.successLayout =
            (LinearLayout) bindings[3];
        this.successLayout.setTag(null);
        this.frameTitle = (TextView) bindings[7];
        this.frameTitle.setTag(null);
    this.resultCard.setTag(null);
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The only click source, id 1, is attached to frameTitle; onItemClick ignores the id and
        // always calls onHomeBtnClicked.
        this.homeClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
        // Pending work in either included binding also counts, because executeBindings runs them
        // too.
        if (this.processingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (this.processingSuccessBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // 256 is 0x100, which every mask in executeBindings includes, so the next pass
            // recomputes all values; both included bindings are invalidated as well.
            this.dirtyFlags = 256L;
        }
        this.processingLayoutBinding.invalidateAll();
        this.processingSuccessBinding.invalidateAll();
        requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
    // localFieldIndex is the slot given to updateLiveDataRegistration: 0 toast message, 1 history
    // list, 2 premium state, 3 isProcessing; 4 and 5 name the included bindings.
    switch (localFieldIndex) {
      case 0: {
        return onChangeViewModelToastMessage((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelHistoryRepoHistoryEntries((LiveData<List<FinishedCompressionInfo>>) object,
                        fieldId);
      }
      case 2: {
        return onChangeViewModelIsDataSet((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsProcessing((MutableLiveData<Boolean>) object, fieldId);
      }
      case 4: {
        return onChangeProcessingLayoutBinding((ProcessingLayoutBinding) object, fieldId);
            }
            case 5: {
                return onChangeProcessingSuccessBinding((ResultBinding) object, fieldId);
      }
    }
    return false;
  }

    private boolean onChangeViewModelIsDataSet(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
      synchronized (this) {
                // Slot 2 is registered to MediaPickerState.premiumLiveData, so this bit (0x4) drives
                // ad visibility, not a view-model field.
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsProcessing(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
      synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProcessingSuccessBinding(ResultBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        return true;
        }
        return false;
    }

    private boolean onChangeViewModelToastMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProcessingLayoutBinding(ProcessingLayoutBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHistoryRepoHistoryEntries(LiveData<List<FinishedCompressionInfo>> liveData,
            int fieldId) {
        if (fieldId == 0) {
      synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included bindings observe their LiveData with the same
    // lifecycle as this one.
    this.processingLayoutBinding.setLifecycleOwner(lifecycleOwner);
    this.processingSuccessBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setModel(@Nullable SuccessListAdapter model) {
    this.mModel = model;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    }
    // 1 is the binding id of model, the same id setVariable accepts for it and that
    // executeBindings uses to hand it to the success binding.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 1 and 4 are model and viewModel; any other id returns false and changes nothing.
    if (1 == variableId) {
      setModel((SuccessListAdapter) variable);
    }

    else if (4 == variableId) {
      setViewModel((ProcessingScreenVM) variable);
    }

    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Bits are read and cleared under the lock, so changes that arrive during this pass set
      // fresh bits for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ProcessingScreenVM viewModel = mViewModel;
    LiveData<String> viewModelToastMessage = null;
    LiveData<List<FinishedCompressionInfo>> viewModelHistoryRepoHistoryEntries = null;
    LiveData<Boolean> viewModelIsProcessing = null;
    List<FinishedCompressionInfo> viewModelHistoryRepoHistoryEntriesGetValue = null;
    int viewModelHistoryRepoHistoryEntriesGetValueSize = 0;
    Boolean viewModelIsProcessingGetValue = null;
    boolean viewModelHistoryRepoHistoryEntriesGetValueSize0 = false;
    boolean isVisibleVar4 = false;
    boolean isVisibleVar5 = false;
    String viewModelToastMessageGetValue =  null;
    boolean adVisible =  false;

    // 0x104 is a premium change or a full invalidation; a new view model alone does not re-read
    // the premium state, which is not part of the view model.
    if ((dirtyFlags & 0x104L) != 0) {

      LiveData<Boolean> adVisibility = MediaPickerState.premiumLiveData;

      this.updateLiveDataRegistration(2, adVisibility);
      // The ad container is hidden for premium users; safeUnbox turns a null value into false, so
      // it shows until the premium state is known.
      adVisible = ViewDataBinding.safeUnbox(adVisibility != null ? adVisibility.getValue() : null);
    }

    if ((dirtyFlags & 0x18bL) != 0) {

      // 0x181 is a toast message change, a new view model, or a full invalidation.
      if ((dirtyFlags & 0x181L) != 0) {

        if (viewModel != null) {
          // read viewModel.toastMessage
          viewModelToastMessage = viewModel.getToastMessage();
        }
        this.updateLiveDataRegistration(0, viewModelToastMessage);

        if (viewModelToastMessage != null) {
          // read viewModel.toastMessage.getValue()
          viewModelToastMessageGetValue = viewModelToastMessage.getValue();
        }
      }


      // 0x182 is a history list change, a new view model, or a full invalidation.
      if ((dirtyFlags & 0x182L) != 0) {


        if (viewModel != null) {
          // read viewModel.historyRepo
          app.media.CompressionRepository viewModelHistoryRepo = viewModel.getHistoryRepo();
          // read viewModel.historyRepo.historyEntries
          viewModelHistoryRepoHistoryEntries = viewModelHistoryRepo.items;
        }
        this.updateLiveDataRegistration(1, viewModelHistoryRepoHistoryEntries);



        if (viewModelHistoryRepoHistoryEntries != null) {
          // read viewModel.historyRepo.historyEntries.getValue()
          viewModelHistoryRepoHistoryEntriesGetValue = viewModelHistoryRepoHistoryEntries.getValue();
        }

        // A null list leaves the size at 0, so with no history the two views below are not
        // clickable; one entry is enough to make them clickable.
        if (viewModelHistoryRepoHistoryEntriesGetValue != null) {
          // read viewModel.historyRepo.historyEntries.getValue().size()
          viewModelHistoryRepoHistoryEntriesGetValueSize = viewModelHistoryRepoHistoryEntriesGetValue.size();
        }
        // read viewModel.historyRepo.historyEntries.getValue().size() > 0
        viewModelHistoryRepoHistoryEntriesGetValueSize0 = viewModelHistoryRepoHistoryEntriesGetValueSize > 0;
      }
      // 0x188 is an isProcessing change, a new view model, or a full invalidation.
      if ((dirtyFlags & 0x188L) != 0) {


        if (viewModel != null) {
          // read viewModel.isProcessing
          viewModelIsProcessing = viewModel.isProcessing();
        }
        this.updateLiveDataRegistration(3, viewModelIsProcessing);

        if (viewModelIsProcessing != null) {
          // read viewModel.isProcessing.getValue()
          viewModelIsProcessingGetValue = viewModelIsProcessing.getValue();
        }

        // A null isProcessing value unboxes to false, hiding the processing layout and showing the
        // result card and success layout.
        isVisibleVar4 = ViewDataBinding.safeUnbox(viewModelIsProcessingGetValue);
        isVisibleVar5 = ViewDataBinding.safeUnbox(!isVisibleVar4);
      }
    }
    if ((dirtyFlags & 0x104L) != 0) {
      app.core.binding.BindingAdapters.goneIf(adContainer, adVisible);
    }

    if ((dirtyFlags & 0x182L) != 0) {
      this.adLoadHint.setClickable(viewModelHistoryRepoHistoryEntriesGetValueSize0);
      this.titleText.setClickable(viewModelHistoryRepoHistoryEntriesGetValueSize0);
    }

    // The toast is shown on every pass that covers 0x181 with a non-null message, so a full
    // invalidation or a new view model shows the current message again.
    if ((dirtyFlags & 0x181L) != 0) {
      View toastView = this.rootLayout;
      if (viewModelToastMessageGetValue != null) {
        Toast.makeText(toastView.getContext(), viewModelToastMessageGetValue, Toast.LENGTH_SHORT).show();
      }
    }

    // The click listener is attached only under the full-invalidation bit, since the final field
    // it uses never changes.
    if ((dirtyFlags & 0x100L) != 0) {
      this.frameTitle.setOnClickListener(this.homeClickListener);
    }

    // isVisibleVar5 is always the negation of isVisibleVar4, so exactly one of the processing
    // layout and the pair of result card and success layout is hidden at a time.
    if ((dirtyFlags & 0x188L) != 0) {
      app.core.binding.BindingAdapters.goneIf(resultCard, isVisibleVar4);
      app.core.binding.BindingAdapters.goneIf(processingLayoutBinding.getRoot(), isVisibleVar5);
      app.core.binding.BindingAdapters.goneIf(processingSuccessBinding.getRoot(), isVisibleVar4);
    }

    // The view model is pushed into both included bindings only when it changes or on a full
    // invalidation.
    if ((dirtyFlags & 0x180L) != 0) {
      this.processingLayoutBinding.setViewModel(viewModel);
      this.processingSuccessBinding.setViewModel(viewModel);
    }

    if ((dirtyFlags & 0x140L) != 0) {
      // The adapter reaches the success layout as its variable 1 whenever the adapter changes or
      // everything is invalidated.
      this.processingSuccessBinding.setVariable(1, mModel);
    }

    // Running the included bindings last lets them see the values set just above within the same
    // pass.
    executeBindingsOn(this.processingLayoutBinding);
    executeBindingsOn(this.processingSuccessBinding);
  }

  @Override
  public final void onItemClick(int sourceId, View view) {
      // A click while no view model is set is ignored.
      ProcessingScreenVM viewModel = mViewModel;
      boolean viewModelIsNotNull = viewModel != null;
      if (viewModelIsNotNull) {
        viewModel.onHomeBtnClicked(view);
      }
  }

    public void setViewModel(@Nullable ProcessingScreenVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is in the 0x181, 0x182, 0x188 and 0x180 masks, so a new view model re-reads all
            // its LiveData and moves each observer onto the new objects.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
