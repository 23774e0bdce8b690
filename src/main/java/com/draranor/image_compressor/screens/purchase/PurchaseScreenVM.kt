/*
 * Holds the product list and keeps at most one item selected. toggleSelected clears every flag,
 * then swaps in a copy of the tapped item with its flag inverted, and publishes the same list
 * again so observers redraw.
 */
package com.draranor.image_compressor.screens.purchase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draranor.billing.ProductItem
import kotlinx.coroutines.launch

class PurchaseScreenVM : ViewModel() {
    val products = MutableLiveData<ArrayList<ProductItem>>()
    fun toggleSelected(selectedItem: ProductItem) {
        viewModelScope.launch {
            Log.d("PurchaseScreenVM", "toggleSelected: ${selectedItem.productId}")
            try {
                // Before any list is posted this throws, the catch logs it, and nothing changes.
                val currentItemList = requireNotNull(products.value)
                currentItemList.forEach {
                    it.isSelected = false
                }

                val pos = currentItemList.indexOfFirst {
                    (it.productId==selectedItem.productId)
                }
                Log.d("PurchaseScreenVM", "toggleSelected:position $pos")
                // If no item has a matching productId, all flags stay cleared.
                if (pos!=-1) {
                    Log.d("PurchaseScreenVM", "toggleSelected: aise")
                    // Tapping an unselected item stores a copy with true, but tapping the selected
                    // one stores false and leaves nothing selected. The screen's observer then
                    // reselects lifetime_premium.
                    currentItemList[pos] = selectedItem.copy(isSelected = selectedItem.isSelected.not())
                    Log.d("PurchaseScreenVM", "toggleSelected: sItem ${currentItemList[pos].hashCode()}  iHash  ${selectedItem.hashCode()}")

                }
                // viewModelScope runs on the main thread, so setValue is allowed here, and setting
                // the same instance still notifies observers.
                products.value = currentItemList
            } catch (e: Exception) {
                Log.d("PurchaseScreenVM", "toggleSelected exception ${e.printStackTrace()}")

            }
        }

    }
}
