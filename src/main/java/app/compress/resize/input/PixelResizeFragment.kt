/*
 * Collects a target width and height in pixels, either typed into edit fields or taken from a
 * resolution preset. updateWidth and updateHeight store a new dimension. While the aspect-ratio
 * toggle is checked, they recompute the other dimension from a fixed 1080:720 base and write it
 * into the opposite field. onItemPicked fills the fields from a preset and switches which row is
 * visible. Views are bound in onCreateView, so binding has to exist before onViewCreated or the
 * update methods run.
 */
package app.compress.resize.input

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import app.list.ListActions
import app.selection.SelectableItemModel
import app.ui.binding.SettingsBinding
import ui.picker.GenericListPickerFragment
import com.alyaanah.image_compressor.R

class PixelResizeFragment : Fragment(), GenericListPickerFragment.ItemSelectionListener  {

    companion object {

        fun buildSizePresets(
            fragment: PixelResizeFragment
        ): List<SelectableItemModel> {
            // All eight presets come back unselected; toMutableList yields an ArrayList at
            // runtime, which SizePresetClickListener casts to.
            return listOf(
                SelectableItemModel("144P", false),
                SelectableItemModel("240P", false),
                SelectableItemModel("360P", false),
                SelectableItemModel("480P", false),
                SelectableItemModel("720P", false),
                SelectableItemModel("1080P", false),
                SelectableItemModel("1440P", false),
                SelectableItemModel("2160P", false)
            ).toMutableList()
        }
    }

    lateinit var binding: SettingsBinding

    @JvmField
    var width = 1080
    @JvmField
    var height = 720
    /**
     * These are private and never reassigned, so the ratio used for recomputation stays 1080:720.
     */
    private var originalWidth = 1080;
    private var originalHeight = 720;


    @JvmField
    var callback: ListActions? = null

    public fun updateHeight(height: Int){
        // A negative height is not stored; widthInput is reset to "0" instead.
        if(height < 0 ){
            binding.widthInput.setText("0")
            return
        }
        // An unchanged value returns before any write, so a value echoed back into its own field
        // triggers no recomputation.
        if(height == this.height) return;

        this.height = height
        if( !binding.toggle.isChecked) return;

        // With the toggle on, a height of 360 gives 360 / 720 * 1080 = 540; toInt truncates any
        // fraction.
        this.width = (height.toFloat() /  originalHeight * originalWidth).toInt()
        binding.eldaRo.setText(this.width.toString());

    }
    public fun updateWidth(width: Int){
        if(width < 0 ){
            binding.eldaRo.setText("0")
            return
        }

        if(width == this.width) return;
        this.width = width

        if( !binding.toggle.isChecked) return;

        // Inverse of updateHeight: a width of 1000 gives 1000 / 1080 * 720 = 666.66, which is
        // truncated to 666 and written to widthInput.
        this.height = (width.toFloat() /  originalWidth * originalHeight).toInt()
        binding.widthInput.setText(this.height.toString());

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.footer.setOnClickListener(SizePresetClickListener(this))


        binding.toggle.setOnCheckedChangeListener (ResolutionToggleListener(this))

        binding.heightInput.addTextChangedListener(ResizeTextWatcher(this))
        binding.eldaRo.addTextChangedListener(PixelTextWatcher(this))
        binding.widthInput.addTextChangedListener(SizeTextWatcher(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        // A parent fragment that implements ListActions takes priority over the activity; if
        // neither does, callback keeps its previous value, which starts as null.
        when {
            parent is ListActions -> callback = parent
            activity is ListActions -> callback = activity as? ListActions
        }

    }

    override fun onItemPicked(item: SelectableItemModel, tag: String?) {
        // Only the "size_preset" tag, which SizePresetClickListener uses, is handled; picks with
        // any other tag are ignored.
        if (tag == "size_preset") {

            val itemTitle = item.title
            // Drops the trailing "P", so "720P" yields "720", which goes into both heightInput and
            // eldaRo.
            val numberTitle = itemTitle.substring(0, itemTitle.length - 1)
            binding.toggle.isChecked = true;
            binding.heightInput.setText(numberTitle)
            binding.heightRow.visibility = View.VISIBLE
            binding.widthRow.visibility = View.GONE
            binding.eldaRo.setText(numberTitle)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_pixel_resize,
            container,
            false
        )
        // every view of the layout is required
        fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        binding = SettingsBinding(
            view as LinearLayout,
            findRequired<TextView>(R.id.custom_res_value),
            findRequired<EditText>(R.id.height_field),
            findRequired<LinearLayout>(R.id.height_width_cnt),
            findRequired<SwitchCompat>(R.id.maintain_aspect_ratio),
            findRequired<LinearLayout>(R.id.resolution_container),
            findRequired<EditText>(R.id.resolution_field),
            findRequired<RelativeLayout>(R.id.size_preset_cont),
            findRequired<EditText>(R.id.width_field)
        )
        // Seeds eldaRo with width and widthInput with height. This runs in onCreateView, before
        // onViewCreated attaches the text watchers, so these writes reach no watcher.
        binding.eldaRo.setText(width.toString())
        binding.widthInput.setText(height.toString())

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }
}
