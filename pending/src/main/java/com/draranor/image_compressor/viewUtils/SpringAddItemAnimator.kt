package com.draranor.image_compressor.viewUtils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.spring.SpringGroup
import d.f.d.u.e
import i.w.d.h_2

class SpringAddItemAnimator : h_2() {

    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()

    override fun f(holder: RecyclerView.ViewHolder) {
        e.b1(holder.itemView, i.m.a.b.n, 0f, 0f, null, 14)
            .b()
        e.b1(holder.itemView, i.m.a.b.x, 0f, 0f, null, 14)
            .b()
        // An add still pending was never animated, so it is reported finished and restored to full
        // opacity and zero offset.
        if (pendingAdds.remove(holder)) {
            d(holder)
            resetView(holder.itemView)
        }
        super.f(holder)
    }

    override fun g() {
        var i = pendingAdds.size
        // Walks from the end so removeAt never shifts an entry not yet visited.
        while (i >= 0) {
            if (i < pendingAdds.size) {
                val h = pendingAdds.get(i)
                resetView(h.itemView)
                d(h)
                pendingAdds.removeAt(i)
            }
            i--
        }
        super.g()
    }

    override fun j() {
        super.j()
        if (pendingAdds.isNotEmpty()) {
            // Iterates backwards so removeAt(index) leaves lower indices in place.
            var index = pendingAdds.size - 1
            while (index >= 0) {
                val holder = pendingAdds.get(index)
                val translateSpring = e.b1(holder.itemView, i.m.a.b.n, 350f, 0.6f, null, 8)
                val fadeSpring = e.b1(holder.itemView, i.m.a.b.x, 100f, 1.0f, null, 8)
                SpringGroup({ canceled ->
                    if (!canceled) {
                        d(holder)
                        // Signals the end of all animations only once no pending add remains.
                        if (!h()) e()
                    } else {
                        resetView(holder.itemView)
                    }
                }, translateSpring, fadeSpring)
                fadeSpring.f(1f)
                translateSpring.f(0f)
                pendingAdds.removeAt(index)
                index--
            }
        }
    }

    override fun h(): Boolean = pendingAdds.isNotEmpty() ||super.h()

    override fun k(holder: RecyclerView.ViewHolder): Boolean {
        // Start hidden and shifted down; j() springs the item into place.
        holder.itemView.alpha = 0f
        // For example, a view whose bottom is 300 starts 100 lower.
        holder.itemView.translationY = holder.itemView.bottom.div(3f)
        pendingAdds.add(holder)
        return true
    }
    fun resetView(view:View){
        view.alpha = 1f
        view.translationY = 0f
    }
}
