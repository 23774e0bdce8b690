/*
 * Home fragment: setupViews resets shared state and a temporary zip, may jump straight to the
 * processing screen, wires the cards and buttons to one ClickHandler class, and decides whether
 * the native ad layout is shown. The ad agent and its banner, interstitial and native ads are
 * lazy, built on first use from the fragment context and adPosition. Back press finishes the whole
 * activity instead of popping the navigation stack. Premium state is checked in setupViews and
 * again on every resume.
 */
package com.draranor.image_compressor.screens.homeScreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.alyaanah.image_compressor.R
import com.draranor.adhelper.AdAgent
import com.draranor.adhelper.BannerAd
import com.draranor.image_compressor.MainActivity
import com.draranor.image_compressor.SharedViewModel
import com.draranor.image_compressor.latest.activity.filePicker.ImagePickerActivity
import com.draranor.image_compressor.latest.activity.outputs.OutputsActivity
import app.base.viewmodel.HomeViewModel
import app.remoteconfig.AppPrefs
import app.remoteconfig.MediaPickerState
import app.ui.binding.BaseHomeBinding
import app.core.base.BaseBindingFragment
import java.io.File
import kotlin.random.Random

class HomeScreen : BaseBindingFragment<BaseHomeBinding, HomeViewModel>(R.layout.fragment_home_screen) {
    /**
     * Scoped to this fragment and handed to the base class through getViewModel.
     */
    private val homeViewModel: HomeViewModel by viewModels()
    private var adPosition = 1

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    override fun setupViews() {
        // Any exception while clearing the shared list or deleting the zip is swallowed, so the
        // rest of the setup still runs.
        try {
            val sharedViewModel =
                ViewModelProvider(requireActivity())[SharedViewModel::class.java]
            // An empty list replaces whatever selection the activity-scoped SharedViewModel still
            // holds.
            sharedViewModel.submittedList.postValue(arrayListOf())
            val compressedCache = requireContext().externalCacheDir.toString() + File.separator + "temp.zip"
            val compressed = File(compressedCache)
            if (compressed.exists()) compressed.delete()
        } catch (ignored: Exception) {
        }

        // While a process is active the user is sent straight on to the processing screen.
        if (AppPrefs.isProcessActive())
            findNavController().navigate(R.id.to_processingScreen, Bundle())

        binding.compressCard.setOnClickListener(ClickHandler(ClickHandler.COMPRESS, this))
        binding.outputCard.setOnClickListener(ClickHandler(ClickHandler.HISTORY, this))
        binding.moreFromCard.setOnClickListener(ClickHandler(ClickHandler.MORE_FROM, this))
        binding.premiumBtn.setOnClickListener(ClickHandler(ClickHandler.OPEN_OUTPUTS, this))

        // Registered against this fragment's lifecycle, so back is intercepted only while the
        // fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }

        })

        binding.menuBtn.setOnClickListener(ClickHandler(ClickHandler.OPEN_DRAWER, this))
        if (Random.nextInt(1, 6) < 4) binding.nativeAdLayout
        else binding.bannerAdHolder

        // Premium users get the layout hidden. All others get it made visible and passed to the
        // native ad, whose access creates the ad agent if needed.
        if (MediaPickerState.isPremium()) {
            binding.nativeAdLayout?.isVisible = false
        } else {
            binding.nativeAdLayout!!.apply {
                isVisible = true
            }.let {
                nativeAd.show(requireContext(), it)
            }
        }

    }

    private val adAgent by lazy {
        // adPosition is read only once, when the agent is first created.
        AdAgent(requireContext(), adPosition)
    }
    private val bannerAd by lazy {
        adAgent.getBannerAd(requireContext(), BannerAd.AdSize.SMART)
    }
    private val interstitialAd by lazy {
        adAgent.getInterstitialAd()
    }
    private val nativeAd by lazy {
        adAgent.getNativeAd(requireContext())
    }

    /**
     * Re-hides the native ad layout for premium users on each resume, which covers a premium state
     * reached after setupViews. It never makes the layout visible again.
     */
    override fun onResume() {
        super.onResume()
        if (MediaPickerState.isPremium()) {
            binding.nativeAdLayout.isVisible = false
        }
    }

    override fun onStart() {
        super.onStart()
        // If nothing has used them yet, this access creates the agent and banner ad first.
        bannerAd.destroy(requireContext())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The move transition plays for shared elements and matches the compress card pairing made
        // in the COMPRESS branch.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * Maps each control to one action by the integer id given at construction. An id outside the
     * companion constants does nothing.
     */
    private class ClickHandler(private val id: Int, private val screen: HomeScreen) :
        View.OnClickListener {
        companion object {
            const val COMPRESS = 0
            const val HISTORY = 1
            const val MORE_FROM = 2
            const val OPEN_OUTPUTS = 3
            const val OPEN_DRAWER = 4
        }

        override fun onClick(v: View?) {
            when (id) {
                COMPRESS -> {
                    // The card is paired with the transition_target name, so it animates into the
                    // destination screen.
                    val extras = FragmentNavigatorExtras(
                        screen.binding.compressCard to screen.getString(R.string.transition_target)
                    )
                    screen.findNavController()
                        .navigate(R.id.action_homeScreen_to_purchaseScreen, Bundle(), null, extras)
                }
                HISTORY -> {
                    screen.findNavController()
                        .navigate(R.id.to__ImageSelectionScreen, Bundle())
                }
                MORE_FROM -> {
                    screen.startActivity(Intent(screen.requireActivity(), ImagePickerActivity::class.java))
                }
                // Reached from premiumBtn, which is the only control wired with this id.
                OPEN_OUTPUTS -> {
                    screen.startActivity(Intent(screen.requireActivity(), OutputsActivity::class.java))
                }
                OPEN_DRAWER -> {
                    (screen.requireActivity() as MainActivity).apply {
                        drawerLayout.open()
                    }
                }
            }
        }

    }


}
