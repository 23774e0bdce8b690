/*
 * Shows the purchasable products in a grid, keeps one of them selected and starts the billing flow
 * for it when the container is tapped. Product data flows from the view model's products LiveData
 * through an observer that picks a default selection, orders the list and hands it to the adapter.
 * Item taps go back to the view model's toggleSelected, which republishes the list and so runs
 * that observer again. The billing manager's purchases list is also observed for as long as the
 * view lives.
 */
package com.draranor.image_compressor.screens.purchase

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.alyaanah.image_compressor.R
import com.android.billingclient.api.SkuDetails
import app.core.base.BaseBindingFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.draranor.billing.BillingManager
import app.billing.CancelDialogListener
import app.billing.ProductComparator
import app.billing.PurchasesObserver
import app.list.click.GridSpacingDecoration
import com.draranor.image_compressor.adapters.ProductAdapter
import app.ui.binding.PurchaseBaseBinding
import com.draranor.image_compressor.latest.activity.purchase.PurchaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseScreen :
    BaseBindingFragment<PurchaseBaseBinding, PurchaseScreenVM>(R.layout.fragment_purchase_screen) {

    private val screenViewModel: PurchaseScreenVM by viewModels()

    override fun getViewModel(): PurchaseScreenVM = screenViewModel
    private lateinit var adapter: ProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    private var isHandlingDoubleClick = false
    override fun setupViews() {
        binding.container.setOnClickListener {

            // Only the first selected item is used; if nothing is selected the tap does nothing.
            adapter.items.firstOrNull { it.isSelected }?.let { selection ->
                if (!isHandlingDoubleClick) {
                    // Ignores further purchase taps for 1.5 seconds
                    CoroutineScope(Dispatchers.IO).launch {
                        isHandlingDoubleClick = true
                        delay(1500)
                        isHandlingDoubleClick = false
                    }
                    try {
                        // A malformed or null JSON string throws here, so the catch below logs the
                        // error and shows a toast instead.
                        val skuDetails = Gson().fromJson(selection.skuDetailsJson, SkuDetails::class.java)
                        (BillingManager.instance
                            ?: error("Billing manager is not initialized. Initialize it from application class onCreate ")).launchBillingFlow(
                            requireActivity(),
                            skuDetails
                        )
                        // Only a PurchaseActivity host is closed right after the billing flow
                        // starts; other hosts keep this screen open.
                        if (activity is PurchaseActivity)
                            activity?.finish()
                    } catch (e: Exception) {
                        Log.d("PurchaseScreen", "init: ${e.message}")
                        FirebaseAnalytics.getInstance(requireContext())
                            .logEvent("skudetails_convert_error", Bundle())
                        // requireContext throws once the fragment is detached, so the toast gets
                        // its own try to keep that from escaping the handler.
                        try {
                            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT)
                                .show()
                        } catch (e: Exception) {
                        }
                    }

                }
            }


        }
        binding.imageView.setOnClickListener {
            try {
                // findNavController throws when the fragment is not inside a navigation host, and
                // in that case the whole activity is finished instead.
                findNavController().navigateUp()
            } catch (e: Exception) {
                requireActivity().finish()
            }
        }
        binding.titleText.setOnClickListener {
            // The dialog cannot be dismissed by back or outside taps, only through its single "Ok"
            // button.
            val builder = AlertDialog.Builder(it.context)
            builder.setMessage(getString(R.string.cancel_info)).setCancelable(false)
                .setNegativeButton("Ok", CancelDialogListener.CANCEL_LISTENER)
            val alert = builder.create()
            alert.show()
            // getButton returns a button only after show() has built the dialog, so the colour is
            // set after showing it.
            val btn = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            btn.setTextColor(Color.parseColor("#FFFFFF"))
        }

        // The adapter must exist before the products observer below runs, because that observer
        // calls updateItems on it.
        adapter = ProductAdapter { viewModel.toggleSelected(it) }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(
            GridSpacingDecoration(
                0,
                5,
                0,
                5
            )
        )
        viewModel.products.observe(viewLifecycleOwner) {
            // The default is chosen in place: with [monthly, lifetime_premium] and neither
            // selected, lifetime_premium is flagged before display.
            if (it.none { product -> product.isSelected }) it.firstOrNull {
                it.productId == "lifetime_premium"
            }?.isSelected = true
            // Sorting and reversing change the same ArrayList the view model holds, so the view
            // model's list takes on this display order too.
            if (it.size > 1)
                it.sortWith(ProductComparator())
            it.reverse()
            adapter.updateItems(it)
        }
        // error() throws when no billing manager exists; the screen still works, it just does not
        // observe purchases.
        try {
            (BillingManager.instance
                ?: error("Billing manager is not initialized. Initialize it from application class onCreate "))
                .purchasesList.observe(viewLifecycleOwner, PurchasesObserver(this))
        } catch (e: Exception) {
            Log.d("PurchaseScreen", "observePurchasesList: ${e.message}")
        }
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
