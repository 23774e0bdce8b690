/*
 * Shows the images passed in the fragment's arguments as a thumbnail grid, opens the resolution
 * and file-size dialogs when the view model sends events, and starts compression before opening
 * ProcessingActivity. setupViews hands the selected files to the view model and observes its
 * events and photos LiveData. It also picks one of three ad containers at random and loads a
 * banner into it unless the user is premium. handleDoubleClick and a background coroutine share
 * the isClickLocked flag, which blocks repeated starts for 1.5 seconds.
 */
package com.draranor.image_compressor.screens.compressScreen

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import app.compressor.listeners.ImagePreviewClickListener
import app.compressor.listeners.ResolutionSelectionListener
import app.gallery.ImageItem
import app.list.click.GridSpacingDecoration
import app.list.click.ImageListAdapter as ImagePickerAdapter
import app.remoteconfig.MediaPickerState
import app.core.base.BaseBindingFragment
import app.ui.binding.CompressScreenBinding
import com.alyaanah.image_compressor.R
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd
import com.draranor.image_compressor._enums.Events
import com.draranor.image_compressor.latest.activity.processing.ProcessingActivity
import com.draranor.image_compressor.screens.fileSizeDialog.FileSizeDialog
import com.draranor.image_compressor.screens.resolutionDialog.ResolutionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class ImageCompressorScreen :
    BaseBindingFragment<CompressScreenBinding, ImageCompressorScreenVM>(R.layout.fragment_image_compressor_screen),
    FileSizeDialog.OnSizeSelectedListener {

    private val screenViewModel by viewModels<ImageCompressorScreenVM>()
    /**
     * While true, handleDoubleClick ignores the request; the coroutine in handleDoubleClick clears
     * it 1500 ms after setting it.
     */
    var isClickLocked = false
    /**
     * The layout reaches the fragment through screen, because onBindingReady binds an instance of
     * this class.
     */
    inner class ClickHandler {
        val screen get() = this@ImageCompressorScreen
    }

    private val clickHandler = ClickHandler()

    /**
     * Read only when adAgent is first built, so changing it later has no effect on the agent.
     */
    private var adPlacement = 1

    /**
     * Lazy because requireContext is only valid once the fragment is attached.
     */
    private val adAgent by lazy {
        AdAgent(requireContext(), adPlacement)
    }

    /**
     * Built on first use; its pixel height also sizes the chosen ad container.
     */
    val bannerAd by lazy {
        adAgent.getBannerAd(requireContext(), BannerAd.AdSize.SMART)
    }




    private val nativeAd by lazy {
        adAgent.getNativeAd(requireContext())
    }

    private val interstitialAd by lazy {
        adAgent.getInterstitialAd()
    }

    private var thumbnailAdapter: ImagePickerAdapter? = null





    override fun getViewModel(): ImageCompressorScreenVM {
        return screenViewModel
    }

    override fun initData() {

    }

    override fun setupViews() {

        // A missing "selectedFiles" argument becomes an empty list rather than null.
        val selectedFiles =
            arguments?.getParcelableArrayList<ImageItem>("selectedFiles") ?: arrayListOf()
        getViewModel().setSelectedFiles(selectedFiles)
        binding.settingsBtn.setOnClickListener {
            // findNavController throws when the fragment has no NavController, so the activity's
            // back press is used instead.
            try {
                findNavController().navigateUp()
            } catch (e: Exception) {
                requireActivity().onBackPressed()
            }
        }

        // When getContentIfNotHandled returns null, the else branch runs and the event is ignored.
        getViewModel().events.observe(viewLifecycleOwner, Observer { wrapper ->
            when (wrapper.getContentIfNotHandled()) {
                Events.SHOW_RESOLUTION_DIALOG -> {
                    // "-1x720" is the preselected value when no custom resolution settings value
                    // is present.
                    val selectedRes =
                        getViewModel().customResolutionSettings.value?.resize ?: "-1x720"
                    val resolutionSelectedListener = ResolutionSelectionListener(this)
                    ResolutionDialog.newInstance(selectedRes, resolutionSelectedListener)
                        .show(requireActivity().supportFragmentManager, "resDialog")
                }
                Events.SHOW_FILE_SIZE_DIALOG -> {
                    val currentSize =
                        getViewModel().customSizeSettings.value?.maxSize ?: "100kb"
                    // This fragment is the listener, so the chosen size comes back through
                    // onSizeSelected.
                    FileSizeDialog.newInstance(currentSize, this)
                        .show(requireActivity().supportFragmentManager, "fsDialog")
                }
                Events.ON_START_COMPRESSION -> {
                    // Compression starts only through the debounce in handleDoubleClick.
                    handleDoubleClick(this)
                }
                else -> {
                }
            }
        })


        // Added once per setupViews call; each added decoration adds its own spacing.
        binding.thumb.addItemDecoration(GridSpacingDecoration(6, 6, 6, 6))

        getViewModel().photos.observe(viewLifecycleOwner, Observer {
            Log.d("ImageCompressorScreen", "init:photos size ${it.size}")
            // An empty list keeps the previous adapter; each non-empty emission builds a fresh
            // adapter and sets it on the grid.
            if (it.isNotEmpty()) {
                getViewModel().readSelectedFiles(requireContext())
                thumbnailAdapter = ImagePickerAdapter(
                    ImagePreviewClickListener(this)
                )
                thumbnailAdapter?.differ?.submitList(it)
                binding.thumb.adapter = thumbnailAdapter
            }
        })

        // nextInt(1, 12) yields 1 to 11. Values 1 to 3 pick adHolder, 4 to 7 pick nativeAdLayout
        // and 8 to 11 pick bannerAdHolder. In each case a banner is loaded, never a native ad.
        val rand = Random.nextInt(1, 12)

        adContainer = if (rand < 4) {
            binding.adHolder
        } else {
            if (rand < 8) {
                binding.nativeAdLayout
            } else {
                binding.bannerAdHolder
            }
        }

        if (MediaPickerState.isPremium()) {
            adContainer?.visibility = View.GONE
        } else {
            // Falls back to adHolder if the chosen binding view is null.
            adContainer = adContainer ?: binding.adHolder
            adContainer?.visibility = View.VISIBLE
            // The height is set before loading so the container matches the banner's size.
            adContainer?.layoutParams?.height = bannerAd.heightInPixels
            bannerAd.loadInto(requireContext(), adContainer!!)

        }

        // Later premium changes only toggle visibility; no new ad is loaded.
        MediaPickerState.premiumLiveData.observe(viewLifecycleOwner) {
            adContainer?.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    override fun onBindingReady() {
        // Binds clickHandler under variable id 2 so the layout's expressions can reach this
        // screen.
        binding.setVariable(2, clickHandler)
    }

    override fun onSizeSelected(size: String) {
        Log.d("ImageCompressorScreenVM", "onCustomSizeTaken: $size")
        getViewModel().customSizeSettings.run {
            // Requires customSizeSettings to already hold a value. The code mutates that value in
            // place and assigns it back so observers are notified.
            val newValue = value!!
            // Minimum and maximum both get the same size, and maxRetries is set to 0.
            newValue.minSize = size
            newValue.maxSize = size
            newValue.maxRetries = 0
            value = newValue
        }
    }

    private var adContainer: FrameLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform's move transition for shared-element entry.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }


    companion object {
        fun handleDoubleClick(fragment: ImageCompressorScreen) {
            try {
                if (!fragment.isClickLocked) {
                    // Ignore repeated taps for a short while
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.isClickLocked = true
                        delay(1500L)
                        fragment.isClickLocked = false
                    }
                    // Compression is requested on the view model before ProcessingActivity is
                    // launched.
                    fragment.getViewModel().startCompression(fragment.requireContext())
                    val intent = Intent(
                        fragment.requireActivity(),
                        ProcessingActivity::class.java
                    )
                    fragment.requireActivity().startActivity(intent)
                }
            } catch (e: Exception) {
                // Any exception from the steps above, such as requireContext on a detached
                // fragment, ends here and is logged.
                Log.d("ImageCompressorScreen", "startCompression: $e")
                val context = fragment.context
                // Uses the fixed English text when no context or resources are available.
                val message =
                    fragment.context?.resources?.getString(R.string.went_wrong_message) ?: "something went wrong"
                if (context != null) {
                    // Toast failures are swallowed so this handler never rethrows.
                    try {
                        Toast.makeText(
                            context,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        bannerAd.destroy(requireContext())
    }

    override fun onResume() {
        super.onResume()

    }
}
