/*
 * Routes each home-screen button tap to its next screen, chosen by the fixed option number the
 * button was given in HomeActivity. Options 0 and 1 both open ImagePickerActivity and differ in
 * the destination extra, option 2 opens a store search, and options 3 and 4 open the outputs and
 * purchase screens.
 */
package com.draranor.image_compressor.latest.activity.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.draranor.image_compressor.latest.activity.filePicker.ImagePickerActivity
import com.draranor.image_compressor.latest.activity.outputs.OutputsActivity
import com.draranor.image_compressor.latest.activity.purchase.PurchaseActivity

class OptionClickListener(private val option: Int, private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: compress, 1: crop, 2: more apps, 3: outputs, 4: purchase
        when(option) {
            0 -> {
                try {
                    // Analytics errors are swallowed, so a failing log never stops the picker from
                    // opening.
                    FirebaseAnalytics.getInstance(activity).logEvent("compress_option_click", Bundle())
                } catch (e : Exception) {

                }
                val intent: Intent = Intent(activity, ImagePickerActivity::class.java)
                    .putExtra("destination", 1)
                activity.startActivity(intent)
            }
            1 -> {
                try {
                    FirebaseAnalytics.getInstance(activity).logEvent("crop_option_click", Bundle())
                } catch (e : Exception) {

                }
                val intent: Intent = Intent(activity, ImagePickerActivity::class.java)
                    .putExtra("destination", 0)
                activity.startActivity(intent)
            }
            2 -> {
                try {
                    // If no app handles the market: scheme, startActivity throws and the catch
                    // shows a short toast instead.
                    var intent = Intent(Intent.ACTION_VIEW);
                    intent.data = Uri.parse("market://search?q=pub:ExamplePublisher");
                    activity.startActivity(intent);
                } catch ( e: Exception) {
                    Toast.makeText(activity, "No apps available now ", Toast.LENGTH_SHORT).show();
                }
            }
            3 -> {
                val intent: Intent = Intent(activity, OutputsActivity::class.java)
                activity.startActivity(intent)
            }
            4 -> {
                val intent: Intent = Intent(activity, PurchaseActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                // Any option outside 0 to 4 makes onClick throw, so callers must pass only those
                // values.
                throw NullPointerException()
            }
        }
    }
}
