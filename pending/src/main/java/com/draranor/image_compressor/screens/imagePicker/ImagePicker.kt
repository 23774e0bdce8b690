package com.draranor.image_compressor.screens.imagePicker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import app.image.compressor.adapter.GridSpacingDecoration
import app.image.compressor.adapter.ImageListAdapter
import app.ui.binding.ImagePickerBindingBase
import app.image.compressor.model.ImageItem
import app.image.compressor.state.MediaPickerState
import app.image.compressor.ui.fragment.BaseFragment2
import app.image.compressor.ui.fragment.DismissObserver
import app.image.compressor.ui.fragment.PickerBackPressedCallback
import app.image.compressor.ui.fragment.PurchaseCallback
import app.purchase.PurchaseDialogFragment
import app.image.compressor.util.ImageLimitChecker
import app.image.compressor.util.ItemClickHandler
import com.alyaanah.image_compressor.R
import com.inverse.core.async.Coroutines
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd
import com.draranor.image_compressor.SharedViewModel

/**
 * Fragment that lets the user pick images, caps the selection at 3 unless premium is active, and
 * hands the picked list on to the compressor screen.
 */
class ImagePicker(
    imageLimitChecker: ImageLimitChecker? = null
) : BaseFragment2<ImagePickerBindingBase, ImagePickerViewModel>(
    layoutId = R.layout.fragment_image_picker
) {

    private lateinit var sharedViewModel: SharedViewModel
    public override val viewModel: ImagePickerViewModel by viewModels()

    private val itemClickListener = object : ItemClickHandler {
        override fun onItemClick(view: View, item: Any) {
            viewModel.toggleSelected(item as ImageItem)
        }
    }

    val adapter = ImageListAdapter(itemClickListener)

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

    override fun init() {
        // The shared view model is scoped to the activity, so the list submitted here is still
        // there after navigating to the compressor screen.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        sharedViewModel
            .submittedList
            .observe(viewLifecycleOwner, ImagePickerObserver(1, this))
        viewBinding.addButton.setOnClickListener(ImagePickerClickListener(0, this))
        viewBinding.imageList.addItemDecoration(
            GridSpacingDecoration(2, 2, 2, 2)
        )
        MediaPickerState.isPremiumActive.observe(
            viewLifecycleOwner,
            object : androidx.lifecycle.Observer<Boolean> {
                override fun onChanged(isPremium: Boolean) {
                    // -1 lifts the selection limit
                    val maxItem = if (isPremium) -1 else 3
                    viewModel.maxSelectable = maxItem
                }
            }
        )
        viewBinding.titleText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // The list is submitted on the IO dispatcher while navigation starts right away,
                // so the next screen may open before the submitted list updates.
                Coroutines.OnIo {
                    viewModel.submitList(
                        viewModel.items.value
                    )
                }

                // nextContainer is paired with the shared transition name so the move transition
                // set in onCreate animates it into the compressor screen.
                val extras = FragmentNavigatorExtras(
                    viewBinding.nextContainer to getString(R.string.transition_target)
                )
                findNavController().navigate(
                    R.id.to_compressorScreen, Bundle(), null, extras
                )
            }
        })
        viewBinding.actionButton.setOnClickListener(ImagePickerClickListener(1, this))
        viewBinding.closeButton.setOnClickListener(ImagePickerClickListener(2, this))
        viewModel.closeEvent.observe(viewLifecycleOwner, DismissObserver(this))
        // With no arguments, none of this branch runs: no back callback, no purchase observer, and
        // no items observer to toggle nextContainer.
        arguments?.let {
            // A true "show_toolbar" hides the app bar and skips the back handling and purchase
            // setup below.
            if (it.getBoolean("show_toolbar", false)) {
                viewBinding.appBar.visibility = View.GONE
            } else {
                // Registered with this fragment as lifecycle owner, so the callback is removed
                // when the fragment is destroyed.
                requireActivity().onBackPressedDispatcher.addCallback(
                    this, PickerBackPressedCallback(this, true)
                )
                viewModel.purchaseEvent.observe(viewLifecycleOwner, object : Observer<Unit> {
                    override fun onChanged(t: Unit?) {
                        PurchaseDialogFragment.newInstance(
                            PurchaseCallback(this)
                        )
                    }

                })
                viewModel.items.observe(viewLifecycleOwner, ImagePickerObserver(0, this))
            }
        }
    }

    override fun bindAdapter() {
        viewBinding.setPickerState(adapter)
    }

    override fun clearBindings() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so shared elements coming from another screen animate in with a move transition.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onResume() {
        super.onResume()
        // The banner ad is created lazily on first resume, then reloaded on every later resume.
        bannerAd.loadAd(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun navigateToPurchaseScreen() {
        val extras = FragmentNavigatorExtras(
            viewBinding.addButton to getString(R.string.transition_target)
        )
        findNavController().navigate(R.id.to_purchaseScreen, Bundle(), null, extras)
    }

    fun pickerBinding(): ImagePickerBindingBase = viewBinding
}
