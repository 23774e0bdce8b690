/*
 * One click listener serves two screens, chosen by mode. Mode 0 opens a skip-size picker for a
 * CompressActivity, and mode 1 expands or collapses a settings item and turns its icon. target is
 * cast to the type for its mode, so a mismatched pair fails with ClassCastException only when
 * clicked, and any other mode throws NullPointerException.
 */
package unnamed

import android.view.View
import com.draranor.image_compressor.latest.activity.compress.CompressActivity
import ui.picker.GenericListPickerFragment
import app.selection.SelectableItemModel
import app.ui.binding.SettingsItemBinding

// mode 0: target is a CompressActivity, mode 1: target is a SettingsItemBinding
class CompressViewClickListener(val mode:Int, val target :Any) :
    View.OnClickListener { override fun onClick(view: View?) {
        when(mode) {
            0 -> {

                val activity = target as CompressActivity
                // "Unlimited" starts selected only when skipSize is "0 KB", and every size entry
                // starts unselected.
                val data =
                    listOf<SelectableItemModel>(
                        SelectableItemModel(
                            "Unlimited",
                            activity.skipSize == "0 KB"
                        ),
                        SelectableItemModel("100 KB", false),
                        SelectableItemModel("200 KB", false),
                        SelectableItemModel("300 KB", false),
                        SelectableItemModel("400 KB", false),
                        SelectableItemModel("500 KB", false),
                        SelectableItemModel("600 KB", false),
                        SelectableItemModel("700 KB", false),
                        SelectableItemModel("800 KB", false),
                        SelectableItemModel("900 KB", false),
                        SelectableItemModel("1 MB", false),
                        SelectableItemModel("1.5 MB", false),
                        SelectableItemModel("2 MB", false)
                    )
                        .map {
                            // Also marks any entry whose title equals skipSize. For example, "500
                            // KB" selects that entry, while a value matching no title leaves every
                            // entry unselected.
                            SelectableItemModel(it.title, it.selected || it.title == activity.skipSize)
                        }
                GenericListPickerFragment.newInstance(
                    "Skip size less than",
                    ArrayList(data)
                ).show(activity.supportFragmentManager, "skip_size")
            }
        1 -> {
            val settingsItemBinding = target as SettingsItemBinding
            // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
            settingsItemBinding.outputComponents.visibility =
                if (settingsItemBinding.outputComponents.visibility == View.VISIBLE) View.GONE else
                    View.VISIBLE
            // The rotation is read after the toggle, so it follows the new state: 0 when expanded
            // and -90 when collapsed.
            settingsItemBinding.resizeExpandIcon.rotation =
                if (settingsItemBinding.outputComponents.visibility == View.VISIBLE) 0f else -90f
        }
        else -> throw NullPointerException()
        }
    }

}
