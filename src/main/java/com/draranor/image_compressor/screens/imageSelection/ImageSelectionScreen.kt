/*
 * Hosts an image picker made of two FolderListScreen pages, image-only and folder mode, shown in a
 * pager switched by tabs. The selection lives in submittedList of a SharedViewModel scoped to the
 * activity, and observing it drives the count label and the next button. Next submits the list and
 * navigates to the compression screen. Back first leaves folder view, then clears the selection,
 * then finishes the activity.
 */
package com.draranor.image_compressor.screens.imageSelection

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.alyaanah.image_compressor.R
import com.google.android.material.tabs.TabLayoutMediator
import com.inverse.core.async.Coroutines
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd
import com.draranor.image_compressor.SharedViewModel
import com.draranor.image_compressor._enums.ImagePickerMode
import com.draranor.image_compressor.screens.folderListFragment.FolderListScreen
import app.imageselection.ImageSelectionBaseFragment
import app.remoteconfig.MediaPickerState
import app.callback.ImageLimitChecker
import app.ui.binding.ImageSelectionBaseBinding
import app.core.adapter.ScreenPagerAdapter

class ImageSelectionScreen : ImageSelectionBaseFragment<ImageSelectionBaseBinding, ImageSelectionScreenVM>(R.layout.fragment_image_selection_screen), ImageLimitChecker {

    /**
     * This view model is scoped to the fragment and is handed to the base class through
     * getViewModel.
     */
    private val screenViewModel: ImageSelectionScreenVM by viewModels()

    override fun getViewModel(): ImageSelectionScreenVM = screenViewModel

    private var imageFragment: FolderListScreen? = null
    private var folderFragment: FolderListScreen? = null
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Lazy, so requireContext runs only when an ad is first used, and the banner, native and
     * interstitial ads all come from this one agent.
     */
    private val adAgent by lazy { AdAgent(requireContext(), 1) }
    val bannerAd by lazy { adAgent.getBannerAd(requireContext(), BannerAd.AdSize.SMART) }
    private val nativeAd by lazy { adAgent.getNativeAd(requireContext()) }
    private val interstitialAd by lazy { adAgent.getInterstitialAd() }


    override fun setupViews() {
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // Both pages receive this fragment, which implements ImageLimitChecker, as their
        // constructor argument, and the im_mode argument sets how each page lists media.
        imageFragment = FolderListScreen(this)
            .apply {
                arguments = Bundle().apply {
                    putSerializable("im_mode", ImagePickerMode.IMAGE_ONLY)
                }
            }

        folderFragment = FolderListScreen(this).apply {
            arguments = Bundle().apply {
                putSerializable("im_mode", ImagePickerMode.SHOW_FOLDER)
            }
        }

        binding.viewPager.apply {
            // Swipes are off, so the page changes only through tab taps or when handleBackPress
            // sets currentItem.
            isUserInputEnabled = false
            adapter = ScreenPagerAdapter(requireActivity()).apply {
                imageFragment?.let { addFragment(it) }
                folderFragment?.let { addFragment(it) }
            }
        }
        // Tab titles follow adapter order: the image page at position 0 gets gallery and the
        // folder page at 1 gets albums.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> context?.resources?.getString(R.string.gallery)
                1 -> context?.resources?.getString(R.string.albums)
                else -> context?.resources?.getString(R.string.files)
            }
        }.attach()

        binding.clearSelectionButton.setOnClickListener {
            clearSelection()
        }

        binding.backButton.setOnClickListener {
            handleBackPress()
        }


        binding.nextButton.setOnClickListener {
            // Submission is launched from the click handler, and navigation below goes ahead
            // without waiting for it.
            Coroutines.OnIo {
                sharedViewModel.submitList(sharedViewModel.submittedList.value)
            }
            val extras = FragmentNavigatorExtras(
                binding.nextContainer to getString(R.string.transition_target)
            )
            findNavController().navigate(R.id.to_compressionScreen, Bundle(), null, extras)
        }

        // The callback is tied to this fragment's lifecycle, so back presses reach it only while
        // the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            })

        sharedViewModel.submittedList.observe(viewLifecycleOwner) {
            // For example, three items give "3  Selected", and an empty list hides the next
            // container.
            if (it.size > 0) {
                binding.selectionCount.text = it.size.toString() + "  Selected"
                binding.nextContainer.visibility = View.VISIBLE
            } else {
                binding.nextContainer.visibility = View.GONE
            }
        }
        if (!MediaPickerState.isPremium()) {
            binding.bannerAdHolder.apply {
                // The holder is sized to the ad's height before the ad is loaded into it.
                layoutParams.height = bannerAd.heightInPixels
                bannerAd.loadInto(requireContext(), binding.bannerAdHolder)
            }
        }
    }


    fun clearSelection() {
        sharedViewModel.submittedList.value = arrayListOf()
    }

    /**
     * Premium users have no cap. Other users may add images while fewer than 10 are selected, so
     * the check returns true with 9 and false with 10, and a null list counts as 0.
     */
    override fun canAddMoreImages(): Boolean {
        return MediaPickerState.isPremium()
                || (sharedViewModel.submittedList.value?.size ?: 0) < 10
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        bannerAd.destroy(requireContext())
    }

    private fun handleBackPress() {
        try {
            // On the folder page, the folder list gets the first chance to consume back, and if it
            // does not, the pager returns to the gallery page.
            if (binding.viewPager.currentItem > 0) {
                if (folderFragment?.handleBackPressed() == true) {
                    return
                }
                binding.viewPager.currentItem = 0
                return
            }
            if (sharedViewModel.submittedList.value?.size ?: 0 > 0) {
                // Clearing consumes this press, so the activity finishes only on a press made with
                // nothing selected.
                clearSelection()
                return
            }
            requireActivity().finish()
        } catch (err: Exception) {
            context?.let {
                try {
                    Toast.makeText(it, "something went wrong", Toast.LENGTH_SHORT).show()
                } catch (err: Exception) {
                    // the toast is best effort only
                }
            }
        }
    }
}
