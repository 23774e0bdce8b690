package app.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compression.dao.FinishedCompressionInfo
import app.compression.dao.SuccessInfoDiffCallback
import com.alyaanah.image_compressor.R

/**
 * The processing screen's result list (item_success_list rows, one per finished photo); a tap
 * hands the row's item to itemClickListener through ItemClickListener.
 */
class CompareData : ListAdapter<FinishedCompressionInfo, CompareData.ViewHolder>(SuccessInfoDiffCallback.INSTANCE) {

    @JvmField
    var itemClickListener: ((FinishedCompressionInfo, View) -> Unit)? = null

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_success_list, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Variable 3 of item_success_list is the item.
        holder.binding.setVariable(3, item)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener(ItemClickListener(this, item))
    }
}
