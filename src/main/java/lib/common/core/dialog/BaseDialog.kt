/*
 * Base for data-binding dialog fragments. onCreateView inflates the layout and keeps the binding.
 * onViewCreated then attaches the view's lifecycle owner, sets the subclass's view model, runs
 * initData before initViews, and flushes pending bindings. Subclasses supply the layout, the view
 * model and the two hooks.
 */
package lib.common.core.dialog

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
 * Dialog that inflates its layout through data binding, binds the view model as variable 4 and
 * then runs initData and initViews.
 */
abstract class BaseDialog<Binding : ViewDataBinding, VM : ViewModel>(@LayoutRes private val layoutRes: Int) :
    DialogFragment() {

    private var binding: Binding? = null

    /**
     * Throws if called before onCreateView has stored the binding.
     */
    fun getBinding(): Binding = binding!!

    abstract fun initData()

    abstract fun initViews()

    abstract fun provideViewModel(): VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().lifecycleOwner = viewLifecycleOwner
        getBinding().setVariable(4, provideViewModel())
        initData()
        initViews()
        // Applies the view model and whatever the hooks set now, before the first frame.
        getBinding().executePendingBindings()
    }
}
