/*
 * Shows an image grid whose list is owned by differ. Callers submit a new list to it, and
 * AsyncListDiffer computes the changes in the background with ImageFileDiffCallback, then
 * dispatches them to this adapter. onBindViewHolder and getItemCount both read differ.currentList,
 * so the count and the bound items come from the same list.
 */
package app.list.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemClickHandler
import app.gallery.ImageFileDiffCallback
import com.alyaanah.image_compressor.R

/**
 * The checkable image grid (item_image_list rows); the list is handed in through differ.
 */
class ImageListAdapter(private val clickHandler: ItemClickHandler) :
    RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {

    @JvmField
    val differ = AsyncListDiffer(this, ImageFileDiffCallback.INSTANCE)

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_image_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Variable 3 of item_image_list is the item, 2 the click handler.
        holder.binding.setVariable(3, differ.currentList[position])
        holder.binding.setVariable(2, clickHandler)
        // Applies the bindings at once, so a recycled row shows its new item before it is drawn.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = differ.currentList.size
}
