/*
 * Draws a coloured layer over the image with a transparent circular hole ringed by a white border.
 * Each frame is drawn on an offscreen bitmap sized in onSizeChanged and then copied to the view.
 * This way CLEAR cuts the hole into that bitmap rather than into the view's own canvas. Callers
 * set the centre and radius and then must call invalidate, because the setters do not redraw.
 */
package co.jaltavo.app.core.ui.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import co.jaltavo.app.core.ui.R

class CropOverlayView : View {
    private var circleCenterH = 0f
    private var circleCenterW = 0f
    private var circleRadius = 0f
    private val borderWidth =
        resources.getDimensionPixelOffset(R.dimen.crop_overlay_border).toFloat()
    private val clearPaint =
        Paint().apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    private val borderPaint =
        Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            strokeWidth = borderWidth
        }

    /**
     * Both are created only in onSizeChanged, so onDraw must not run before the view has been
     * sized.
     */
    private lateinit var bitmap: Bitmap
    private lateinit var canvas: Canvas

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * SRC replaces the previous frame instead of blending over it. The white disc drawn at radius
     * plus border is then cleared down to the radius, which leaves a ring. With radius 300 and
     * border 4, the ring spans 300 to 304 pixels from the centre, since borderPaint keeps the
     * default fill style.
     */
    override fun onDraw(canvas: Canvas) {
        this.canvas.drawColor(
            ContextCompat.getColor(context, R.color.crop_background),
            PorterDuff.Mode.SRC
        )
        this.canvas.drawCircle(
            circleCenterW,
            circleCenterH,
            circleRadius + borderWidth,
            borderPaint
        )
        this.canvas.drawCircle(circleCenterW, circleCenterH, circleRadius, clearPaint)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int
    ) {
        // The bitmap and its canvas are rebuilt only when the size really differs.
        if (width != oldWidth || height != oldHeight) {
            bitmap =
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    eraseColor(Color.TRANSPARENT)
                }
            canvas = Canvas(bitmap)
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight)
    }

    fun setCircleCenterW(circleCenterW: Float) {
        this.circleCenterW = circleCenterW
    }

    fun setCircleCenterH(circleCenterH: Float) {
        this.circleCenterH = circleCenterH
    }

    fun setCircleRadius(circleRadius: Float) {
        this.circleRadius = circleRadius
    }
}
