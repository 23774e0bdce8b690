package com.draranor.image_compressor.latest.activity.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alyaanah.image_compressor.R
import app.ui.binding.ItemHeaderBinding as ItemSelectableListBinding

object ItemSelectableListInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSelectableListBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): ItemSelectableListBinding {
        // Inflating with attachToRoot false and adding manually lets p2 be null when p3 is false;
        // p3 true with a null p2 throws.
        val root = p1.inflate(
            R.layout.item_selectable_list, p2, false
        )
        if (p3) p2!!.addView(root)
        return ItemSelectableListBinding.bind(root)
    }

}
