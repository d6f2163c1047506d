/*
 * Sets per-side item offsets for RecyclerView children from four fixed spacing values. A selector,
 * given the adapter position and item count, returns a bit mask of DecorationLocation values, and
 * only the sides present in the mask get their spacing. The default selector includes all four
 * sides.
 */
package app.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.decorators.DecorationLocation

open class SpacingDecoration(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val applicationSelector: (Int, Int) -> Int = { _, _ ->
        DecorationLocation.LEFT.value or DecorationLocation.TOP.value or
            DecorationLocation.RIGHT.value or DecorationLocation.BOTTOM.value
    }
) : RecyclerView.ItemDecoration() {
    // Uses the same spacing on every side and keeps the all-sides default selector.
    constructor(all: Int) : this(all, all, all, all)
    // Each side gets the pad_x_x_sml dimension as a whole pixel size.
    constructor(context: Context) : this(
        left = context.resources.getDimensionPixelSize(R.dimen.pad_x_x_sml),
        top = context.resources.getDimensionPixelSize(R.dimen.pad_x_x_sml),
        right = context.resources.getDimensionPixelSize(R.dimen.pad_x_x_sml),
        bottom = context.resources.getDimensionPixelSize(R.dimen.pad_x_x_sml)
    )

    // Horizontal spacing goes to left and right, vertical spacing to top and bottom.
    constructor(
        horizontal: Int,
        vertical: Int,
        applicationSelector: (Int, Int) -> Int
    ) : this(
        horizontal, vertical, horizontal, vertical, applicationSelector
    )

    // The selector returns a bit mask of the DecorationLocation sides that get spacing.
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, the selector sees an item count of 0.
        val application = applicationSelector(position, parent.adapter?.itemCount ?: 0)
        // A side missing from the mask is not written, so outRect keeps its incoming value there;
        // for example, a mask of LEFT or TOP sets only the left and top offsets.
        if ((DecorationLocation.LEFT.value and application) != 0) {
            outRect.left = this.left
        }
        if ((DecorationLocation.TOP.value and application) != 0) {
            outRect.top = this.top
        }
        if ((DecorationLocation.RIGHT.value and application) != 0) {
            outRect.right = this.right
        }
        if ((application and DecorationLocation.BOTTOM.value) != 0) {
            outRect.bottom = this.bottom
        }
    }
}
