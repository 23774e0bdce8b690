/*
 * Declares the processing screen binding, with a cancel button and a bindable view model; the
 * animation view is passed to the constructor but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.draranor.image_compressor.screens.processingScreen.ProcessingScreenVM;

public abstract class ProcessingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelBtn;

    @Bindable
    public ProcessingScreenVM mViewModel;

    public ProcessingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LottieAnimationView animationView, MaterialButton cancelBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
    }

    /**
     * ProcessingLayoutBindingImpl stores the model, marks its dirty bit and schedules a rebind so
     * the progress views refresh.
     */
    public abstract void setViewModel(@Nullable ProcessingScreenVM viewModel);

}
