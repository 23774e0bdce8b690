package app.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.ui.binding.ButtonScreenBinding;
import app.eldaro.QualityConfirmClickListener;

import com.draranor.image_compressor.screens.eldaRo.EldaRoFragment;

/**
 * Despite its generic parameters, onViewCreated casts this to EldaRoFragment, so any other
 * subclass fails with a ClassCastException.
 */
public abstract class BaseBottomSheetFragment<Binding extends ViewDataBinding, viewModelType extends ViewModel> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {


    public Binding binding;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on the binding that onCreateView stored, so it must run after onCreateView.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // the view model and the button come from the quality input screen
        EldaRoFragment fragment = (EldaRoFragment) this;
        // Variable id 4 gets the quality view model, and the confirm button is wired after executePendingBindings().
        binding.setVariable(4, fragment.viewModelDelegate.getValue());
        binding.executePendingBindings();
        ((ButtonScreenBinding) fragment.binding).confirmButton.setOnClickListener(new QualityConfirmClickListener(fragment));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Always inflates the quality input layout, whatever Binding is.
        Binding binding = DataBindingUtil.inflate(inflater, com.alyaanah.image_compressor.R.layout.fragment_quality_input, container, false);

        this.binding = binding;
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
