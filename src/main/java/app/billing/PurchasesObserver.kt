/*
 * Pushes each emitted product list into the purchase screen's view model and logs the list's size.
 */
package app.billing

import android.util.Log
import androidx.lifecycle.Observer
import com.draranor.billing.ProductItem
import com.draranor.image_compressor.screens.purchase.PurchaseScreen

class PurchasesObserver<T>(    private val purchaseScreen: PurchaseScreen) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast checks only for ArrayList at runtime; any other value type throws
        // ClassCastException here.
        val  purchasesList = value as ArrayList<ProductItem>
        purchaseScreen.viewModel.products.postValue(purchasesList)
        Log.d("PurchaseScreen", "observePurchasesList: ${purchasesList.size}")
        }
    }
