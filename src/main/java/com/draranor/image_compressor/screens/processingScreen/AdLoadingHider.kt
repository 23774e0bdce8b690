/*
 * When invoked with Unit, it hides the processing screen's ad loading layout and then destroys its
 * ad.
 */
package com.draranor.image_compressor.screens.processingScreen

import android.view.View

class AdLoadingHider(
    private val listener: ProcessingScreen.AdLoadingListener
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        ProcessingScreen.getBinding(listener.screen)
            .adLoadingLayout
            .visibility = View.GONE
        val context = listener.screen.context

        // The destroy call needs a context, so it is skipped when the screen has none.
        if(context != null) {
            listener.screen.adLifecycle.value.destroy(context)
        }
    }
}
