/*
 * Declares the result screen binding: the back button, the size and count texts, the savings texts
 * and the output list, plus a bindable processing view model. The constructor accepts thirteen
 * views and keeps seven; the app bar, the three hint texts, the divider and the summary container
 * are passed but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM;

public abstract class ResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final TextView originalSizeTv;

    @NonNull
    public final TextView photoCountTv;

    @NonNull
    public final RecyclerView outputList;

    @NonNull
    public final TextView savingsPercentTv;

    @NonNull
    public final TextView savingsTv;

    @NonNull
    public final TextView summaryTv;

    /**
     * mViewModel stays null until setViewModel is called, and ResultBindingImpl treats a null
     * model as empty data.
     */
    @Bindable
    public ProcessingScreenVM mViewModel;

    public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         AppBarLayout appBar, @NonNull ImageButton backBtn,
                         TextView compareHint, TextView compressHintTxt,
                         @NonNull TextView originalSizeTv, @NonNull TextView photoCountTv,
                         View divider, @NonNull TextView summaryTv, TextView originalHintTxt,
                         TextView savingsTv, @NonNull RecyclerView outputList,
                         @NonNull TextView savingsPercentTv, ConstraintLayout summaryContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.originalSizeTv = originalSizeTv;
        this.photoCountTv = photoCountTv;
        this.summaryTv = summaryTv;
        this.savingsTv = savingsTv;
        this.outputList = outputList;
        this.savingsPercentTv = savingsPercentTv;
    }

    /**
     * ResultBindingImpl stores the model, sets its dirty bit and schedules a rebind so every view
     * derived from the model is recomputed.
     */
    public abstract void setViewModel(@Nullable ProcessingScreenVM viewModel);

}
