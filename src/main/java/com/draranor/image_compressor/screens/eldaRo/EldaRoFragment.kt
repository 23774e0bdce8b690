/*
 * Quality screen built on QualityFragmentBase; it keeps a caller-supplied QualityCallback and a
 * CompressQualityViewModel scoped to this fragment.
 */
package com.draranor.image_compressor.screens.eldaRo

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.eldaro.CompressQualityViewModel
import app.eldaro.QualityFragmentBase

class EldaRoFragment(@JvmField val callback: QualityCallback) : QualityFragmentBase<ViewDataBinding, CompressQualityViewModel>() {
    @JvmField
    val viewModelDelegate = viewModels<CompressQualityViewModel>()
    interface QualityCallback {
        fun onQualityChanged(quality: Int)
    }

    override fun onStop() {
        super.onStop()
    }
}
