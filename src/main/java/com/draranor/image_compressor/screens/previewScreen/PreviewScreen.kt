/*
 * Compares an original image with its compressed result. Both paths, byte sizes and resolutions
 * arrive through PreviewScreenArgs read from the fragment arguments, and Glide loads both images.
 * Sizes are shown as formatted text along with the percentage saved. The enter transition is
 * postponed in onViewCreated and released on the first pre-draw, pairing with the move transition
 * set in onCreate. Tapping either image opens it in FullScreenImageView when its path is present.
 */
package com.draranor.image_compressor.screens.previewScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.transition.TransitionInflater
import app.core.base.BaseBindingFragment
import app.preview.PreviewScreenArgs
import app.preview.PreviewScreenViewModel
import app.ui.binding.ImageResultBindingBase
import com.alyaanah.image_compressor.R
import com.bumptech.glide.Glide
import com.draranor.image_compressor.latest.activity.FullScreenImageView
import java.text.DecimalFormat

class PreviewScreen : BaseBindingFragment<ImageResultBindingBase, PreviewScreenViewModel>(R.layout.preview_screen_fragment) {

    private val previewViewModel: PreviewScreenViewModel by viewModels()
    lateinit var args: PreviewScreenArgs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the shared-element transition until the view tree is about to draw, so there is a
        // laid-out frame to animate to. The listener removes itself so it fires once, and
        // returning false skips that single frame.
        postponeEnterTransition()
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                startPostponedEnterTransition()
                view.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }


    override fun getViewModel(): PreviewScreenViewModel = previewViewModel

    override fun setupViews() {
        args = PreviewScreenArgs.fromBundle(requireArguments())

        // With no compressed path nothing is loaded into compressedImage, and deletedImageHint is
        // made visible instead.
        args.compressedImage?.let {
            Glide.with(requireContext()).load(it).into(binding.compressedImage)
        } ?: kotlin.run {
            binding.deletedImageHint.visibility = View.VISIBLE
        }
        args.originalImage?.let {
            Glide.with(requireContext()).load(it).into(binding.originalImage)
        }


        binding.originalFileSize.text = formatFileSize(args.originalSize)
        // Saving is 100 minus the compressed size as a percentage of the original: 500,000 of
        // 2,000,000 bytes gives 25, shown as "(75.00%)". A compressed size of zero or less skips
        // this and leaves the label as laid out.
        if (args.compresedSize > 0) {
            val percentage =
                (args.compresedSize.toFloat() / args.originalSize.toFloat()) * 100.0
            binding.compressedSize.text =
                "(" + String.format("%.2f", 100 - percentage) + "%)"
        }

        binding.compressedFileSize.text = formatFileSize(args.compresedSize)
        binding.compressedResolution.text = args.compresedResolution
        binding.originalResolution.text = args.originalResolution

        binding.originalImage.setOnClickListener {
            args.originalImage?.let { path -> FullScreenImageView.start(requireActivity(), path) }
        }
        binding.compressedImage.setOnClickListener {
            args.compressedImage?.let { path -> FullScreenImageView.start(requireActivity(), path) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun initData() {

    }

    /**
     * Uses binary factors of 1024 and two decimals. For example, 1536 bytes gives "1.50 Kb",
     * 5,242,880 gives "5.00 Mb", and anything from 1024^4 bytes up gives "--". Zero returns an
     * empty label, and every other size below one Mb is shown in Kb, however small.
     */
    fun formatFileSize(fileSizeInBytes: Long): String {

        val decimalFormat = DecimalFormat("0.00");
        val kbFactor: Float = 1024.0f
        val mbFactor: Float = 1024.0f * 1024.0f
        val gbFactor: Float = 1024.0f * 1024.0f * 1024.0f
        val tbFactor: Float = 1024.0f * 1024.0f * 1024.0f * 1024.0f


        if (fileSizeInBytes == 0L) {
            return ""
        } else if (fileSizeInBytes < mbFactor) {
            return decimalFormat.format((fileSizeInBytes / kbFactor)).toString() + " Kb"
        } else if (fileSizeInBytes < gbFactor) {
            return decimalFormat.format(fileSizeInBytes / mbFactor).toString() + " Mb"
        } else if (fileSizeInBytes < tbFactor) {
            return decimalFormat.format(fileSizeInBytes / gbFactor).toString() + " Gb"
        } else {
            return "--"
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
