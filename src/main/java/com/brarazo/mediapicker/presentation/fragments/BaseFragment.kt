package com.brarazo.mediapicker.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding that inflate makes. initView and setupListeners run once
 * the view exists.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Assigned in onCreateView and never cleared here, so reading it before onCreateView throws.
     */
    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before setupListeners, so listeners can rely on what initView has set up.
        initView()
        setupListeners()
    }

    open fun initView() {}

    open fun setupListeners() {}

    /** Puts fragment into container (a child of this fragment's view) in place of what it held. */
    fun showFragment(
        container: View,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean,
        allowStateLoss: Boolean,
        animationEnter: Int,
        animationExit: Int,
        animationPopEnter: Int,
        animationPopExit: Int
    ) {
        // Using the child manager ties the shown fragment to this fragment's lifecycle. container
        // must carry an id that is unique within this view.
        val transaction = childFragmentManager.beginTransaction()
            .setCustomAnimations(animationEnter, animationExit, animationPopEnter, animationPopExit)
            .replace(container.id, fragment, tag)
        // The tag goes on the back stack, so Back undoes this replace and plays the pop
        // animations.
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit throws once state is saved. commitAllowingStateLoss goes ahead anyway, and the
        // change can be lost if the state is restored.
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }
}
