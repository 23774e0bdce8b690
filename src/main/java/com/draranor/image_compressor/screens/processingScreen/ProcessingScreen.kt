/*
 * Follows a compression run and then shows its results. setupViews starts ImageCompressorService
 * and binds to it; once connected, the service gets progressCallback, which posts percentages and
 * the end of processing to the view model. Separately, the stored compression rows are observed:
 * the run counts as over when no row is QUEUED, and successful results set the size totals while
 * all rows fill the result list. View-model events drive the interstitial ad, going back and going
 * home, while the share and delete-all controls act on the finished outputs.
 */
package com.draranor.image_compressor.screens.processingScreen

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdLifecycle
import app.callback.ProgressCallback
import app.core.base.BaseBindingFragment
import app.list.click.SuccessListAdapter
import app.processing.ProcessingBackCallback
import app.processing.ResetShareSheetFlagRunnable
import app.remoteconfig.AppPrefs
import app.sharing.dialog.ShareTypeBottomSheet
import app.ui.binding.ProcessingBinding
import com.alyaanah.image_compressor.R
import com.draranor.adhelper.AdAgent
import com.draranor.image_compressor._enums.CompressionState
import com.draranor.image_compressor._enums.Events
import com.draranor.image_compressor.latest.activity.FullScreenImageView
import com.draranor.image_compressor.latest.activity.home.HomeActivity
import com.draranor.image_compressor.latest.service.ImageCompressorService
import com.inverse.core.async.Coroutines
import kotlinx.coroutines.launch
import java.io.File

/**
 * Shown by ProcessingActivity while the queued photos are compressed: starts and binds the
 * compression service, shows its progress with a cancel button, then the results (count, original
 * and compressed size, the list) with share, delete all and home.
 */
class ProcessingScreen :
    BaseBindingFragment<ProcessingBinding, ProcessingScreenVM>(R.layout.fragment_processing_screen),
    ShareTypeBottomSheet.ShareTypeCallback {

    private val screenViewModel by viewModels<ProcessingScreenVM>()

    /** Set while a share sheet is opening; ResetShareSheetFlagRunnable clears it. */
    @JvmField
    var shareSheetOpening = false

    /**
     * Built on first use, which happens when the view model sends the event to load the
     * interstitial ad.
     */
    val adLifecycle: Lazy<AdLifecycle> = lazy { AdAgent(requireContext(), 0).getInterstitialAd() }

    private var service: ImageCompressorService? = null
    private var serviceBinder: ImageCompressorService.LocalBinder? = null
    private val resultAdapter = SuccessListAdapter()

    class AdLoadingListener(val screen: ProcessingScreen)

    companion object {
        fun getBinding(screen: ProcessingScreen): ProcessingBinding = screen.binding
    }

    private val progressCallback = object : ProgressCallback() {
        override fun onStarted() {}

        override fun onProgress(progress: Int, max: Int) {
            // Turned into a whole percent, so 3 of 12 gives 25. A max of 0 posts nothing instead
            // of dividing by zero. postValue is used because it may be called from any thread.
            if (max > 0) screenViewModel.progress.postValue(progress * 100 / max)
        }

        override fun onCompleted() {
            screenViewModel.isProcessing.postValue(false)
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type is ignored, and the service stays unset.
            val localBinder = binder as? ImageCompressorService.LocalBinder ?: return
            serviceBinder = localBinder
            service = localBinder.getService()
            // From here the service reports progress to this screen; before the connection, only
            // the database observer below can end processing.
            service?.completionCallback = progressCallback
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            // Once the connection is lost, the cancel button can only update the view model.
            serviceBinder = null
        }
    }

    override fun getViewModel(): ProcessingScreenVM = screenViewModel

    override fun initData() {
        service?.completionCallback = null
        service = null
        serviceBinder = null
        requireContext().unbindService(connection)
    }

    override fun setupViews() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, ProcessingBackCallback(this, true)
        )
        AppPrefs.setProcessActive(true)
        val context = requireContext()
        val intent = Intent(context, ImageCompressorService::class.java)
        // The service is started as well as bound, so it keeps running when this screen unbinds;
        // BIND_AUTO_CREATE still creates it if it is not running yet.
        ContextCompat.startForegroundService(context, intent)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)

        binding.adLoadingLayout.visibility = View.GONE
        binding.processingLayoutBinding.cancelBtn.setOnClickListener {
            // If the service has not connected yet, serviceBinder is null and only the view model
            // learns of the cancel.
            serviceBinder?.cancel()
            viewModel.onCancelledCompressions()
        }
        binding.setModel(resultAdapter)
        // A result with a file path opens full screen through its file URI; a result without one
        // does nothing when tapped.
        resultAdapter.itemClickListener = { info, _ ->
            info.filePath?.let { FullScreenImageView.start(requireActivity(), Uri.fromFile(File(it)).toString()) }
        }
        // The success layout is nullable in the binding, so the list is set up only when that
        // layout exists.
        binding.processingSuccessBinding?.outputList?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = resultAdapter
        }
        binding.adLoadHint.setOnClickListener { openShareSheet() }
        binding.titleText.setOnClickListener(DeleteAllClickListener(this))

        // The run is over once no row is left QUEUED; the service's callback only moves it sooner.
        viewModel.historyRepo.dao.getCompressionModelsLive().observe(viewLifecycleOwner) { rows ->
            if (rows.none { it.status == CompressionState.QUEUED }) viewModel.isProcessing.value = false
        }
        viewModel.historyRepo.items.observe(viewLifecycleOwner) { infos ->
            val successful = infos.filter { it.compressionState == CompressionState.SUCCESS }
            // Only SUCCESS rows count toward the totals, and a missing compressed size counts as
            // 0. For example, successes of 2 MB to 500 KB and 1 MB to 300 KB give 3 MB and 800 KB.
            // Failed rows still appear in the list.
            viewModel.originalSize.value = successful.sumOf { it.originalSize }
            viewModel.compressedSize.value = successful.sumOf { it.compressedSize ?: 0L }
            resultAdapter.submitList(infos)
        }
        // Each event is read through getContentIfNotHandled, and a result that matches none of the
        // cases does nothing.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                Events.LOAD_INTERSTIATIAL_AD -> {
                    binding.adLoadingLayout.visibility = View.VISIBLE
                    adLifecycle.value.load(context)
                }
                Events.SHOW_INTERSTITIAL_AD -> lifecycleScope.launch {
                    // awaitBeforeAdLoad finishes before AdLoadingHider runs. The coroutine is tied
                    // to the fragment's lifecycle scope and stops with it.
                    awaitBeforeAdLoad()
                    AdLoadingHider(AdLoadingListener(this@ProcessingScreen)).invoke(Unit)
                }
                Events.GO_BACK -> requireActivity().finish()
                Events.GO_TO_HOME_SCREEN -> {
                    // CLEAR_TOP brings an existing home activity forward and drops the activities
                    // above it, then this activity finishes.
                    startActivity(
                        Intent(context, HomeActivity::class.java)
                            .putExtra("show_rating", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                    requireActivity().finish()
                }
                else -> {}
            }
        }
    }

    private fun openShareSheet() {
        // The flag stays set for one second after opening, so a double tap opens only one sheet;
        // the delayed runnable clears it.
        if (shareSheetOpening) return
        shareSheetOpening = true
        binding.root.postDelayed(ResetShareSheetFlagRunnable(this), 1000L)
        ShareTypeBottomSheet(this).show(childFragmentManager, "share_type")
    }

    /** Share as images: every successful output through the file provider. */
    override fun onFirstOptionSelected(sheet: ShareTypeBottomSheet) {
        // The sheet closes before the check, so an empty result closes it without sharing
        // anything.
        val uris = viewModel.getSuccessfulUris(requireContext())
        sheet.dismiss()
        if (uris.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Using"))
    }

    /** Share as zip: the successful outputs packed into temp.zip in the cache. */
    override fun onSecondOptionSelected(sheet: ShareTypeBottomSheet) {
        val context = requireContext().applicationContext
        // Zipping happens in the first block; the second block receives the resulting URI or null
        // and closes the sheet in either case, allowing state loss in case the screen's state was
        // saved while zipping.
        Coroutines.ioThenMain({ viewModel.zipSuccessfulFiles(context) }) { uri: Uri? ->
            sheet.dismissAllowingStateLoss()
            // isAdded guards against the screen having been removed while the zip was built, since
            // startActivity needs an attached fragment.
            if (uri != null && isAdded) {
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("application/zip")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(Intent.createChooser(intent, "Share Using"))
            }
        }
    }
}
