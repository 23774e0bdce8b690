/*
 * Extends the default item animator so that added items fade in and slide up with springs instead
 * of the stock add animation. animateAdd hides and offsets each view and queues its holder.
 * runPendingAnimations starts the springs and empties the queue, and the end methods cancel or
 * flush it. The queue keeps isRunning true until each queued add has been started.
 */
package com.draranor.image_compressor.viewUtils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import app.spring.SpringGroup
import app.spring.spring

class SpringAddItemAnimator : DefaultItemAnimator() {

    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        holder.itemView.spring(DynamicAnimation.TRANSLATION_Y)
            .cancel()
        holder.itemView.spring(DynamicAnimation.ALPHA)
            .cancel()
        // Only a holder still queued, not yet started by runPendingAnimations, is reported
        // finished and reset here.
        if (pendingAdds.remove(holder)) {
            dispatchAddFinished(holder)
            resetView(holder.itemView)
        }
        super.endAnimation(holder)
    }

    override fun endAnimations() {
        // Walks from the end so removeAt never shifts an entry not yet visited; the first pass,
        // with index equal to size, is skipped by the bounds check.
        var index = pendingAdds.size
        while (index >= 0) {
            if (index < pendingAdds.size) {
                val holder = pendingAdds.get(index)
                resetView(holder.itemView)
                dispatchAddFinished(holder)
                pendingAdds.removeAt(index)
            }
            index--
        }
        super.endAnimations()
    }

    override fun runPendingAnimations() {
        super.runPendingAnimations()
        if (pendingAdds.isNotEmpty()) {
            var index = pendingAdds.size - 1
            while (index >= 0) {
                val holder = pendingAdds.get(index)
                val translateSpring = holder.itemView.spring(DynamicAnimation.TRANSLATION_Y, 350f, 0.6f)
                val fadeSpring = holder.itemView.spring(DynamicAnimation.ALPHA, 100f, 1.0f)
                SpringGroup({ canceled ->
                    if (!canceled) {
                        dispatchAddFinished(holder)
                        // The holder was already removed from pendingAdds, so this check sees only
                        // other queued adds and the base animator's own work.
                        if (!isRunning) dispatchAnimationsFinished()
                    } else {
                        resetView(holder.itemView)
                    }
                }, translateSpring, fadeSpring)
                fadeSpring.animateToFinalPosition(1f)
                translateSpring.animateToFinalPosition(0f)
                pendingAdds.removeAt(index)
                index--
            }
        }
    }

    override fun isRunning(): Boolean = pendingAdds.isNotEmpty() ||super.isRunning()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Start hidden and shifted down; runPendingAnimations() springs the item into place.
        holder.itemView.alpha = 0f
        // Starts the view a third of its bottom coordinate below its place; for example, a bottom
        // of 300 gives a translationY of 100.
        holder.itemView.translationY = holder.itemView.bottom.div(3f)
        pendingAdds.add(holder)
        return true
    }
    fun resetView(view:View){
        view.alpha = 1f
        view.translationY = 0f
    }
}
