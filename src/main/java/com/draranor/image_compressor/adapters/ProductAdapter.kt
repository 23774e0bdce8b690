/*
 * Keeps its own copy of the product list and shows each product as a card whose checked state
 * mirrors the product's isSelected flag. Tapping a card passes that product to the onClick
 * callback, and the caller refreshes the cards by calling updateItems with a new list.
 */
package com.draranor.image_compressor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPurchaseLayoutBinding
import com.alyaanah.image_compressor.R
import com.draranor.billing.ProductItem

/**
 * The billing products as item_purchase_layout cards; the selected product's card is checked and a
 * tap hands the product to onClick.
 */
class ProductAdapter(private val onClick: (ProductItem) -> Unit) :
    RecyclerView.Adapter<ProductAdapter.ProductHolder>() {
    val items = ArrayList<ProductItem>()

    /**
     * Replaces the whole list and redraws every card, so a changed selection only shows once the
     * caller passes the updated products here.
     */
    fun updateItems(list: List<ProductItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class ProductHolder(val binding: ItemPurchaseLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_purchase_layout, parent, false)
    )

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(3, item)
        holder.binding.executePendingBindings()
        /**
         * Both card states are set on every bind because a recycled holder still carries the state
         * of the product it showed before.
         */
        holder.binding.cardView.isCheckable = true
        holder.binding.cardView.isChecked = item.isSelected
        /**
         * The listener captures the product of this bind, so a recycled card reports the product
         * it shows now.
         */
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = items.size
}
