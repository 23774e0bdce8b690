/*
 * Shows the images in items as item_image_list rows. Each row is bound to its item and the shared
 * click handler through data-binding variable ids. items is a plain list with no diffing, so the
 * adapter learns of changes only through the caller's notify calls.
 */
package app.databinding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemClickHandler
import app.gallery.ImageItem
import com.alyaanah.image_compressor.R

/**
 * The images of a folder, in item_image_list rows; callers fill items and notify.
 */
class FileAdapter(private val clickHandler: ItemClickHandler) : RecyclerView.Adapter<FileAdapter.ViewHolder>() {

    val items = ArrayList<ImageItem>()

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_image_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Variable 3 of the row is the item and 2 the click handler. executePendingBindings
        // applies them at once, so a recycled row is not drawn with its previous item.
        holder.binding.setVariable(3, items[position])
        holder.binding.setVariable(2, clickHandler)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
