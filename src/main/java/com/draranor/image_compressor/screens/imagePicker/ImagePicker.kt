/*
 * A fragment shows a grid of media from ImagePickerViewModel and lets the user toggle images into
 * a selection held by that view model. Grid taps and button taps feed the view model. Buttons are
 * routed through ImagePickerClickListener by integer code. Selection changes come back through
 * ImagePickerObserver, which updates the count text and the next container. Premium status sets
 * how many images may be selected. Tapping the title submits the current items and moves to the
 * compressor screen with a shared-element transition.
 */
package com.draranor.image_compressor.screens.imagePicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import app.list.click.GridSpacingDecoration
import app.list.click.ImageListAdapter
import app.ui.binding.ImagePickerBindingBase
import app.gallery.ImageItem
import app.remoteconfig.MediaPickerState
import app.imagepicker.ImagePickerBaseFragment
import app.imagepicker.DismissObserver
import app.imagepicker.ClearSelectionBackCallback
import app.imagepicker.PurchaseNavigationListener
import app.imagepicker.SelectedImagesObserver
import app.purchase.PurchaseDialogFragment
import app.callback.ImageLimitChecker
import app.callback.ItemClickHandler
import com.alyaanah.image_compressor.R
import com.inverse.core.async.Coroutines
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd
import com.draranor.image_compressor.SharedViewModel

class ImagePicker(
    imageLimitChecker: ImageLimitChecker? = null
) : ImagePickerBaseFragment<ImagePickerBindingBase, ImagePickerViewModel>(
    R.layout.fragment_image_picker
) {

    /**
     * This view model is scoped to the activity, so other fragments in the same activity get the
     * same instance. It is only assigned in setupViews, and reading it before then throws.
     */
    private lateinit var sharedViewModel: SharedViewModel
    private val pickerViewModel: ImagePickerViewModel by viewModels()

    override fun getViewModel(): ImagePickerViewModel = pickerViewModel

    /**
     * Each tap on a grid item toggles that item's selection. The cast throws if the adapter passes
     * anything other than an ImageItem.
     */
    private val itemClickListener = object : ItemClickHandler {
        override fun onItemClick(view: View, item: Any) {
            viewModel.toggleSelected(item as ImageItem)
        }
    }

    /**
     * The adapter is created with the fragment instance, not with the view, and is attached to the
     * binding in onBindingReady.
     */
    val adapter = ImageListAdapter(itemClickListener)

    /**
     * Lazy, so requireContext runs only on first use, once the fragment is attached. The three ad
     * objects below are all obtained from this one agent.
     */
    private val adAgent by lazy {
        AdAgent(
            requireContext(), 1
        )
    }
    private val nativeAd by lazy {
        adAgent.getNativeAd(requireContext())
    }
    private val bannerAd by lazy {
        adAgent.getBannerAd(requireContext(), BannerAd.AdSize.SMART)
    }
    private val interstitialAd by lazy {
        adAgent.getInterstitialAd()
    }

    override fun setupViews() {
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // The count follows this screen's own selection.
        viewModel.items
            .observe(viewLifecycleOwner, ImagePickerObserver(1, this))
        binding.addButton.setOnClickListener(ImagePickerClickListener(0, this))
        binding.imageList.addItemDecoration(
            GridSpacingDecoration(2, 2, 2, 2)
        )
        // The cap is rewritten on every premium change, so a purchase made while this screen is
        // open applies at once. A non-premium user gets a maxSelectable of 3.
        MediaPickerState.premiumLiveData.observe(
            viewLifecycleOwner,
            object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(isPremium: Boolean) {
                    // -1 lifts the selection limit
                    val maxItem = if (isPremium) -1 else 3
                    viewModel.maxSelectable = maxItem
                }
            }
        )
        binding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                Coroutines.OnIo {
                    viewModel.submitList(
                        viewModel.items.value
                    )
                }

                val extras = FragmentNavigatorExtras(
                    binding.nextContainer to getString(R.string.transition_target)
                )
                findNavController().navigate(
                    R.id.to_compressorScreen, Bundle(), null, extras
                )
            }
        })
        // These views are nullable in the binding, so when a layout lacks one, no listener is set.
        binding.actionButton?.setOnClickListener(ImagePickerClickListener(1, this))
        binding.closeButton?.setOnClickListener(ImagePickerClickListener(2, this))
        viewModel.closeEvent.observe(viewLifecycleOwner, DismissObserver(this))
        // With no arguments at all, neither branch runs. No back callback, purchase dialog or
        // mode-0 observer is registered, and the app bar stays visible.
        arguments?.let {
            if (it.getBoolean("show_toolbar", false)) {
                binding.appBar?.visibility = View.GONE
            } else {
                // Registered with the view as lifecycle owner, so the callback is removed
                // when the view is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner, ClearSelectionBackCallback(this@ImagePicker, true)
                )
                // Each purchase event opens a new dialog on the activity's fragment manager under
                // the tag PurchaseDialog.
                viewModel.purchaseEvent.observe(viewLifecycleOwner, object : Observer<Unit> {
                    override fun onChanged(t: Unit?) {
                        PurchaseDialogFragment.newInstance(
                            PurchaseNavigationListener(this@ImagePicker)
                        ).show(requireActivity().supportFragmentManager, "PurchaseDialog")
                    }

                })
                // This is a second observer on the same items. Mode 0 only toggles nextContainer,
                // while the mode-1 observer above also writes the count.
                viewModel.items.observe(viewLifecycleOwner, ImagePickerObserver(0, this))
            }
        }
    }

    override fun onBindingReady() {
        binding.setPickerState(adapter)
        // Fills the grid with the media list.
        viewModel.getMediaListData().observe(viewLifecycleOwner, SelectedImagesObserver<Any>(this))
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition animates the view that the previous screen passed under the
        // transition_target name.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onResume() {
        super.onResume()
        // The banner loads again on every resume, but the banner object is built only on the first
        // call. Nothing loads if the layout has no contentFrame.
        binding.contentFrame?.let { bannerAd.loadInto(requireContext(), it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This is reached from ImagePickerClickListener code 0. The add button is the shared element
     * for the transition.
     */
    fun navigateToPurchaseScreen() {
        val extras = FragmentNavigatorExtras(
            binding.addButton to getString(R.string.transition_target)
        )
        findNavController().navigate(R.id.to_purchaseScreen, Bundle(), null, extras)
    }

    /**
     * Gives ImagePickerObserver, which lives outside this class, access to the binding.
     */
    fun pickerBinding(): ImagePickerBindingBase = binding
}
