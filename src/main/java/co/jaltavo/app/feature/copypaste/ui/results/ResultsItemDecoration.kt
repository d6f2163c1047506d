/*
 * Adds a left inset to each bulk action row in the RecyclerView, sized from a dimension resource.
 */
package co.jaltavo.app.feature.copypaste.ui.results

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ResultsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The adapter position of this child is compared with the adapter's item count, and when
        // they match no inset is added.
        val position = parent.getChildAdapterPosition(view)
        if (position == parent.adapter?.itemCount) {
            return
        }

        outRect.left = view.resources.getDimensionPixelOffset(2131166188)
    }
}
