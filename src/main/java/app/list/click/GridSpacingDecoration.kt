package app.list.click

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same space, in dp, around every item: left, top, right and bottom.
 */
class GridSpacingDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Values are dp, scaled by density and truncated: 5 dp at density 2.75 gives 13.75, set as
        // 13 px.
        val density = view.resources.displayMetrics.density
        outRect.set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt())
    }
}
