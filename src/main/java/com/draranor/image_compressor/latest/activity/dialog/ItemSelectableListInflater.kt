package com.draranor.image_compressor.latest.activity.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alyaanah.image_compressor.R
import app.ui.binding.ItemHeaderBinding as ItemSelectableListBinding

object ItemSelectableListInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSelectableListBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemSelectableListBinding {
        // Inflating with attachToRoot false and adding manually lets parent be null when
        // attachToParent is false; attachToParent true with a null parent throws.
        val root = inflater.inflate(
            R.layout.item_selectable_list, parent, false
        )
        if (attachToParent) parent!!.addView(root)
        return ItemSelectableListBinding.bind(root)
    }

}
