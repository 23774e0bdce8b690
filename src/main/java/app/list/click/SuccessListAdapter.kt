/*
 * Lists finished compressions with ListAdapter; submitted lists are diffed with
 * SuccessInfoDiffCallback. Each row is inflated from item_success_list as an ItemImageBinding and
 * gets its item as variable 3. A tap on a row goes through an ItemClickListener built from this
 * adapter and that row's item.
 */
package app.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compression.dao.FinishedCompressionInfo
import app.compression.dao.SuccessInfoDiffCallback
import app.ui.binding.ItemImageBinding
import com.alyaanah.image_compressor.R

/**
 * The finished compressions listed under the processing results (item_success_list rows); a tap on
 * a row hands its info and view to itemClickListener.
 */
class SuccessListAdapter : ListAdapter<FinishedCompressionInfo, SuccessListAdapter.Holder>(SuccessInfoDiffCallback.INSTANCE) {
    /**
     * Null until a caller sets it.
     */
    @JvmField
    var itemClickListener: ((FinishedCompressionInfo, View) -> Unit)? = null

    class Holder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_success_list, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(3, item)
        holder.binding.executePendingBindings()
        /**
         * A new listener is set on every bind, so a recycled row does not keep the listener of the
         * item it showed before.
         */
        holder.binding.root.setOnClickListener(ItemClickListener(this, item))
    }
}
