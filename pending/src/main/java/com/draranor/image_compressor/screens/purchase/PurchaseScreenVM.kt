package com.draranor.image_compressor.screens.purchase

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draranor.data.BindingHandler
import kotlinx.coroutines.launch

class PurchaseScreenVM : ViewModel() {
    val products = MutableLiveData<ArrayList<BindingHandler>>()
    fun toggleSelected(selectedItem: BindingHandler) {
        viewModelScope.launch {
            Log.d("PurchaseScreenVM", "toggleSelected: ${selectedItem.itemId}")
            try {
                val currentItemList = requireNotNull(products.value)
                currentItemList.forEach {
                    it.isSelected = false
                }

                val pos = currentItemList.indexOfFirst {
                    (it.itemId==selectedItem.itemId)
                }
                Log.d("PurchaseScreenVM", "toggleSelected:position $pos")
                if (pos!=-1) {
                    Log.d("PurchaseScreenVM", "toggleSelected: aise")
                    currentItemList[pos] = selectedItem.copy(isSelected = selectedItem.isSelected.not())
                    Log.d("PurchaseScreenVM", "toggleSelected: sItem ${currentItemList[pos].hashCode()}  iHash  ${selectedItem.hashCode()}")

                }
                products.value = currentItemList
            } catch (e: Exception) {
                Log.d("PurchaseScreenVM", "toggleSelected exception ${e.printStackTrace()}")

            }
        }

    }
}
