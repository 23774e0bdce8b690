/*
 * On click, opens a list picker of resolution presets through the owner's child fragment manager,
 * under the "size_preset" tag that onItemPicked checks.
 */
package app.compress.resize.input

import android.view.View
import app.selection.SelectableItemModel
import ui.picker.GenericListPickerFragment

class SizePresetClickListener( private val owner: PixelResizeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // resolution presets offered by the picker
        val presets = PixelResizeFragment.buildSizePresets(owner) as ArrayList<SelectableItemModel>
        val picker = GenericListPickerFragment.newInstance("Skip size less than", presets)
        picker.show(owner.childFragmentManager, "size_preset")
    }
}
