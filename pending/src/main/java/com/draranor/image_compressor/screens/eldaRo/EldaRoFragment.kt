package com.draranor.image_compressor.screens.eldaRo

import androidx.fragment.app.viewModels
import app.image.compressor.screens.quality.CompressQualityViewModel
import app.image.compressor.screens.quality.QualityFragmentBase

/**
 * Hands quality changes back through the callback given at construction, so the framework cannot
 * recreate this fragment without one.
 */
class EldaRoFragment(private val callback: QualityCallback) : QualityFragmentBase() {
    private val viewModelLazy : CompressQualityViewModel by viewModels()
    interface QualityCallback {
        fun onQualityChanged(quality: Int)
    }

    override fun onStop() {
        super.onStop()
    }
}
