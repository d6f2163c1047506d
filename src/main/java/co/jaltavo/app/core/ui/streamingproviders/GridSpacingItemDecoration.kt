/*
 * Adds spacing for a two-column grid. Even adapter positions get a right inset and odd ones a left
 * inset, both the same dimension, and every item gets a bottom inset.
 */
package co.jaltavo.app.core.ui.streamingproviders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.ui.R

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) gives -1 % 2 == -1, so such a view takes the odd-column branch.
        val currentIndex = parent.getChildAdapterPosition(view)
        // Left column gets the gap on its right, right column on its left.
        if (currentIndex % 2 == 0) {
            outRect.right = view.resources.getDimensionPixelOffset(R.dimen.xlarge_16x)
            outRect.left = 0
        } else {
            outRect.left = view.resources.getDimensionPixelOffset(R.dimen.xlarge_16x)
            outRect.right = 0
        }
        // Rows are separated by a different dimension than the side gap.
        outRect.bottom = view.resources.getDimensionPixelOffset(R.dimen.large_12x)
    }
}
