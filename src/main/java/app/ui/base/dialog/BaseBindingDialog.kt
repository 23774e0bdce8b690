/*
 * Gives every dialog the same setup order: onCreateView inflates the layout and stores the
 * binding, then onViewCreated ties it to the view lifecycle and binds the view model before the
 * subclass hooks run, and the bindings are flushed last.
 */
package app.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

/**
 * Dialog that inflates its layout through data binding, binds viewModel as variable 4 and then
 * runs initBinding and initViews.
 */
abstract class BaseBindingDialog<Binding : ViewDataBinding, VM : ViewModel>(@LayoutRes private val layoutRes: Int) :
    DialogFragment() {

    lateinit var binding: Binding

    abstract val viewModel: VM

    abstract fun initBinding()

    abstract fun initViews()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Only a binding whose setVariable maps id 4 receives the model, as
        // SmallProfileBindingImpl does through setViewModel(); a binding without that id returns
        // false and leaves the model unbound.
        binding.setVariable(4, viewModel)
        initBinding()
        initViews()
        // Runs the pending bindings at once, so the views hold the bound values when onViewCreated
        // returns.
        binding.executePendingBindings()
    }
}
