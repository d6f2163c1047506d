/*
 * Draws a horizontal separator line under each visible RecyclerView child whose adapter position
 * the selector accepts, spanning the parent's width inside its left and right padding; the default
 * selector accepts every child.
 */
package app.recycler

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.themeAttributeData

class DividerDecoration(
    private val applicationSelector: (Int) -> Boolean = { true }
) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach { view ->
            val position = parent.getChildAdapterPosition(view)
            // The selector receives the adapter position, which can be RecyclerView.NO_POSITION
            // for a child that is no longer bound to the adapter.
            if (applicationSelector(position)) {
                val marginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
                val left = parent.getPaddingLeft()
                val right = parent.getWidth() - parent.getPaddingRight()
                // The line sits below the child's bottom margin, so a spacing decoration that adds
                // bottom margin pushes the divider down.
                val top = view.bottom + marginLayoutParams.bottomMargin
                // The colour comes from the theme's separatorColor attribute and the stroke width
                // from pad_one_point_five, resolved again for each drawn child.
                Paint().apply {
                    color = parent.getContext().themeAttributeData(R.attr.separatorColor)
                    strokeWidth = parent.getResources().getDimension(R.dimen.pad_one_point_five)
                }.also { paint ->
                    c.drawLine(
                        left.toFloat(),
                        top.toFloat(),
                        right.toFloat(),
                        top.toFloat(),
                        paint
                    )
                }
            }
        }
    }
}
