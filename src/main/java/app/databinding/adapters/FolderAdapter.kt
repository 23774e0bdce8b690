/*
 * Shows the folders in items as item_folder_list rows and binds each to its item and the click
 * handler. The adapter observes the shared selection LiveData and rebinds every row whenever it
 * changes. The observer is tied to lifecycleOwner, so it stops when that owner is destroyed.
 */
package app.databinding.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemClickHandler
import app.gallery.FolderItem
import app.gallery.ImageItem
import com.alyaanah.image_compressor.R

/**
 * The folders, in item_folder_list rows; the rows are bound again whenever the selection changes.
 */
@SuppressLint("NotifyDataSetChanged")
class FolderAdapter(
    selectedImages: LiveData<ArrayList<ImageItem>>,
    lifecycleOwner: LifecycleOwner,
    private val clickHandler: ItemClickHandler
) : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    val items = ArrayList<FolderItem>()

    init {
        // The LiveData's value is not read; any change rebinds all rows, since a selection change
        // is not tied to one position. LiveData also delivers its current value once the owner is
        // started, so the first rebind comes without any change.
        selectedImages.observe(lifecycleOwner) { notifyDataSetChanged() }
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_folder_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Same variable ids as the image rows: 3 for the item, 2 for the click handler;
         * executePendingBindings applies them before the row is drawn.
         */
        holder.binding.setVariable(3, items[position])
        holder.binding.setVariable(2, clickHandler)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
