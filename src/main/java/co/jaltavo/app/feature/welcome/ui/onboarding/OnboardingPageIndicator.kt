/*
 * Draws a row of page dots with a selected dot that slides between them as a ViewPager2 scrolls.
 * setupWithViewpager registers a scroll callback that moves the selected dot and records the page
 * count. A count change triggers a new layout, while a position change only triggers a redraw.
 */
package co.jaltavo.app.feature.welcome.ui.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import co.jaltavo.app.core.ui.extensions.PageScrollListener
import co.jaltavo.app.feature.welcome.R

class OnboardingPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val dotDrawable = ContextCompat.getDrawable(context, R.drawable.onboarding_bg_dot_unselected)!!
    private val selectedDrawable = ContextCompat.getDrawable(context, R.drawable.onboarding_bg_dot_selected)!!
    private val dotSpacing: Int = resources.getDimensionPixelSize(R.dimen.onboarding_dot_spacing)

    /**
     * While zero, onMeasure falls back to the default size and onDraw paints only the selected
     * dot.
     */
    private var pageCount: Int = 0
    private var selectedX: Int = 0

    private fun setCount(count: Int) {
        if (pageCount != count) {
            pageCount = count
            // The count changes the measured width, so a layout pass is needed, not just a redraw.
            requestLayout()
        }
    }

    private fun setSelectedX(x: Int) {
        if (selectedX != x) {
            selectedX = x
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageCount) {
            val dot = dotDrawable
            // Dot i starts at i times (dot width plus spacing); with 8px dots and 4px spacing, dot
            // 2 spans 24 to 32.
            val l = dot.intrinsicWidth * i + dotSpacing * i
            val r = l + dot.intrinsicWidth
            dot.setBounds(l, 0, r, dot.intrinsicHeight)
            dot.draw(canvas)
        }

        selectedDrawable.run {
            // Drawn after the loop so it lies on top of the unselected dots.
            setBounds(selectedX, 0, selectedX + intrinsicWidth, intrinsicHeight)
            draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (pageCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val sampleDot = dotDrawable
        // Spacing falls only between dots: four 8px dots with 4px spacing measure 4*8 + 3*4 =
        // 44px.
        val width = sampleDot.intrinsicWidth * pageCount + dotSpacing * (pageCount - 1)
        setMeasuredDimension(
            paddingLeft + width + paddingRight,
            paddingTop + sampleDot.intrinsicHeight + paddingBottom,
        )
    }

    fun setupWithViewpager(pager: ViewPager2) {
        // Slides the selected dot from the current page's dot towards the next one while scrolling
        val scrollListener = PageScrollListener { currentPos, offset, _ ->
            val dot1LeftSide = dotDrawable.intrinsicWidth * currentPos + dotSpacing * currentPos
            val dot1Center = dot1LeftSide + dotDrawable.intrinsicWidth / 2
            // Centres the selected drawable on the dot, so a wider selected drawable starts left
            // of it.
            val selected1LeftSide = dot1Center - selectedDrawable.intrinsicWidth / 2

            val dot2LeftSide = dotDrawable.intrinsicWidth * (currentPos + 1) + dotSpacing * (currentPos + 1)
            val dot2Center = dot2LeftSide + dotDrawable.intrinsicWidth / 2
            val selected2LeftSide = dot2Center - selectedDrawable.intrinsicWidth / 2

            val delta = selected2LeftSide - selected1LeftSide
            // The selected widths cancel, so delta is one dot plus one spacing; with 8px dots, 4px
            // spacing and offset 0.5, it moves 6px.
            val xOffset = delta * offset
            setSelectedX((selected1LeftSide + xOffset).toInt())
        }
        pager.registerOnPageChangeCallback(scrollListener)
        // Read once here, so the pager's adapter must already be set, or the count stays zero.
        setCount(pager.adapter?.itemCount ?: 0)
    }

}
