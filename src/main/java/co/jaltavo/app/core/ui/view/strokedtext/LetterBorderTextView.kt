package co.jaltavo.app.core.ui.view.strokedtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that outlines each letter of its text with a thick stroked border,
 * giving text a bordered-letter effect.
 *
 * [onDraw] overrides Android Views drawing lifecycle method.
 */
class LetterBorderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {}

    /**
     * Sets the paint before super.onDraw so the superclass draws every glyph as a 22px
     * round-joined outline instead of a filled shape.
     */
    override fun onDraw(canvas: Canvas) {
        (paint).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeWidth = 22f
        }

        super.onDraw(canvas)
    }
}
