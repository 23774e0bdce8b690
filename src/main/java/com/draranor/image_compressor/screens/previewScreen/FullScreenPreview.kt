/*
 * Shows one image full screen. The path comes from navigation arguments, Glide loads it into
 * scaleImageView, and the same path is printed as a location label. A move shared-element
 * transition is set in onCreate so the image animates in from the screen that opened it.
 */
package com.draranor.image_compressor.screens.previewScreen

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.core.base.BaseBindingFragment
import app.preview.FullScreenPreviewArgs
import app.preview.PreviewScreenViewModel
import app.ui.binding.PreviewImageBinding
import com.alyaanah.image_compressor.R
import com.bumptech.glide.Glide

class FullScreenPreview : BaseBindingFragment<PreviewImageBinding, PreviewScreenViewModel>(R.layout.fragment_full_screen_preview) {
    private val previewViewModel: PreviewScreenViewModel by viewModels()
    private val navArgs: FullScreenPreviewArgs by navArgs()

    override fun getViewModel(): PreviewScreenViewModel = previewViewModel

    override fun setupViews() {
        val path = navArgs.imagePath
        Glide.with(requireContext()).load(path).into(binding.scaleImageView)
        binding.locationTv.text = "Location:  " + path

    }

    override fun initData() {

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the view is created so the transition applies to this fragment's entry.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
