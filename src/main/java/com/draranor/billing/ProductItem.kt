package com.draranor.billing

/**
 * A product offered on the purchase screen: its store id, the price and currency to show, its
 * place in the list (order), the store's description of it (skuDetailsJson) and whether the user
 * has picked it.
 */
data class ProductItem(
    @JvmField val productId: String,
    @JvmField val price: String,
    @JvmField val currency: String,
    @JvmField val order: Int,
    @JvmField val skuDetailsJson: String,
    @JvmField var isSelected: Boolean = false
)
