/*
 * Lets the user pick a target output file size, either with a seek bar or from a preset list
 * picker. onCreateView builds the SeekBarItemBinding, which must exist before onViewCreated
 * attaches the container click and seek listeners and before onItemPicked runs. A picked preset
 * becomes selectedSize. It is then converted to kilobytes to move the seek bar, and
 * updateSizeLabels shows it in both labels.
 */
package app.compress.resize.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.selection.SelectableItemModel
import app.ui.binding.SeekBarItemBinding
import ui.picker.GenericListPickerFragment
import com.alyaanah.image_compressor.R
import com.warkiz.widget.IndicatorSeekBar
import java.util.Locale

class FileSizeCompressFragment : Fragment(),GenericListPickerFragment.ItemSelectionListener  {
    companion object {
        @JvmStatic
        fun buildFileSizeOptions(
            fragment: FileSizeCompressFragment
        ): List<SelectableItemModel> {
            val items = listOf(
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

            // Marks the entry whose title equals selectedSize; with the default "500 KB", the
            // fifth of the twelve entries comes back selected.
            val result = items
                .map { SelectableItemModel.copy(it, it.title, it.title == fragment.selectedSize, 1) }
                .toMutableList()

            val hasSelected = result.any { it.selected }
            // If selectedSize matches no title, for example "750 KB", a selected "100 KB" entry is
            // inserted at the front, so "100 KB" then appears twice among thirteen entries.
            if (!hasSelected) {
                result.add(0, SelectableItemModel("100 KB", true))
            }

            return result
        }
    }

    /**
     * Holds a preset title; onItemPicked expects a number and a unit separated by a single space.
     */
    @JvmField
    var selectedSize: String = "500 KB"

    override fun onItemPicked(item: SelectableItemModel, tag: String?) {
        //  e.g. 500 KB
        selectedSize = item.title
        // Parses "number unit" and multiplies megabytes by 1000, so "1.5 MB" moves the seek bar to
        // 1500 and "300 KB" to 300. A title without a space, or with a non-numeric first part,
        // throws; the exception is swallowed and the seek bar stays put.
        try {
            val unit = selectedSize.split(" ")[1];
            var value = selectedSize.split(" ")[0].toFloat();
            if(unit.lowercase(Locale.US) == "mb"){
                value *= 1000;
            }
            binding.seekBar.setProgress(value)
        } catch (_: Exception) { }
        // Runs even when parsing failed, so the labels always show the picked title.
        updateSizeLabels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.container.setOnClickListener (OutputSizeClickListener(this ))
        binding.seekBar.setOnSeekChangeListener(SizeSeekListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_size_compress,
            container,
            false
        )
        // every view of the layout is required
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // Arguments are positional and must follow the SeekBarItemBinding constructor order; the
        // cast throws if the layout root is not a LinearLayout.
        binding = SeekBarItemBinding(
            view as LinearLayout,
            findRequired<IndicatorSeekBar>(R.id.file_size_seekbar),
            findRequired<TextView>(R.id.seekbar_title_val),
            findRequired<RelativeLayout>(R.id.size_preset_cont),
            findRequired<TextView>(R.id.size_preset_value),
            findRequired<RelativeLayout>(R.id.skip_size_cnt),
            findRequired<TextView>(R.id.t1)
        )
        return binding.rootView
    }


    override fun onDetach() {
        super.onDetach()
    }

   lateinit var binding : SeekBarItemBinding


    fun updateSizeLabels() {
        binding.labelText.text = selectedSize
        binding.valueText.text = selectedSize
    }
}
