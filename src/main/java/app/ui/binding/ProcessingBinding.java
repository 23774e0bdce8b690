/*
 * Declares the views and bindable variables of a processing screen with an ad area, a progress
 * layout and a result card, where the progress and success parts come from included layouts that
 * have their own bindings. The constructor stores the views and registers each non-null included
 * binding as contained in this one; subclasses supply setModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM;

import app.list.click.SuccessListAdapter;

public abstract class ProcessingBinding extends ViewDataBinding  {

    @Bindable
    public SuccessListAdapter mModel;

    /**
     * Read by the subclass for the toast, history, processing state and home clicks, and forwarded
     * to both included bindings.
     */
    @Bindable
    public ProcessingScreenVM mViewModel;

  // variables
  public final TextView adLoadHint;
  public final RelativeLayout adLoadingLayout;
  public final FrameLayout adContainer;
  public final MaterialCardView resultCard;
  public final ProcessingLayoutBinding processingLayoutBinding;
  
  public final TextView titleText;
  @Nullable
  public final ResultBinding processingSuccessBinding;

    public ProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adHintText, RelativeLayout adLoadingLayout, FrameLayout adLoadingContainer
            , TextView adLoadHint, FrameLayout loadingLayout, MaterialCardView resultCard
                ,ProcessingLayoutBinding processingLayout, TextView titleText, ResultBinding resultLayout) {
        super(_bindingComponent, _root, _localFieldCount);
      this.adLoadingLayout = adLoadingLayout;
      this.adContainer = adLoadingContainer;
      this.adLoadHint = adLoadHint;
      this.resultCard = resultCard;
      this.processingLayoutBinding = processingLayout;
      // setContainedBinding makes the included binding route its rebind requests to this binding,
      // so both refresh in the same pass.
      if(this.processingLayoutBinding != null) setContainedBinding(this.processingLayoutBinding);
      this.titleText = titleText;
      this.processingSuccessBinding = resultLayout;
      if(this.processingSuccessBinding != null) setContainedBinding(this.processingSuccessBinding);
    }

    public abstract void setModel(@Nullable SuccessListAdapter model);

}
