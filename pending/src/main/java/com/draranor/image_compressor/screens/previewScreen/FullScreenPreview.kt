package com.draranor.image_compressor.screens.previewScreen

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.core.base.ui.BaseFragment2
import com.alyaanah.image_compressor.R
import com.bumptech.glide.Glide
import com.draranor.image_compressor.databinding.FragmentFullScreenPreviewBinding

/**
 * Shows one image at its original path with a shared-element move transition.
 */
class FullScreenPreview : BaseFragment2(R.layout.fragment_full_screen_preview) {
    private val viewModel: PreviewViewModel by viewModels()
    private val navArgs: FullScreenPreviewArgs by navArgs()

    override fun getViewModel(): ViewModel = viewModel

    override fun setupViews() {
        val path = navArgs.originalPath
        // The base class exposes binding untyped, so it is cast to this screen's binding class.
        Glide.with(requireContext()).load(path).into((binding as FragmentFullScreenPreviewBinding).scaleImageView)
        (binding as FragmentFullScreenPreviewBinding).locationTv.text = "Location:  " + path

    }

    override fun observeData() {

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transition is in place before the view enters.
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
