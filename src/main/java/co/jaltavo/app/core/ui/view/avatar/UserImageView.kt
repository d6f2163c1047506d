/*
 * Draws a circle-cropped user photo and, depending on state, one overlay in its lower-left corner.
 * That overlay is a gradient badge for QUEUE_PLUS, a filled badge for QUEUE_VERIFIED or for a
 * plain verified flag, or otherwise a rating ring built from ratingState. Every path calls
 * super.draw before the overlay so the overlay paints over the image. The outlines use
 * strokePaint, whose colour comes from a theme attribute and can be replaced through
 * strokePaintResource.
 */
package co.jaltavo.app.core.ui.view.avatar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.jaltavo.app.core.model.users.VerificationType
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getDimensionPixelSize
import co.jaltavo.app.core.ui.extensions.getThemeColor
import co.jaltavo.app.core.ui.extensions.loadImage
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.color.MaterialColors
import avatar.draw.AvatarRatingOverlay
import avatar.draw.AvatarRingDrawer
import kotlin.math.min

class UserImageView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
	
	private var strokePaint = Paint().apply {
		color = getThemeColor(R.attr.userImageStrokeColor)
		flags = Paint.ANTI_ALIAS_FLAG
	}
	
	/**
	 * A new Paint is built each time. The AvatarRingDrawer created on first use keeps whichever
	 * Paint instance existed at that moment, while draw reads this field afresh each time.
	 */
	var strokePaintResource = R.attr.userImageStrokeColor
		set(value) {
			field = value
			strokePaint = Paint().apply {
				color = getThemeColor(value)
				flags = Paint.ANTI_ALIAS_FLAG
			}
			invalidate()
		}
	
	init {
		val array = context.obtainStyledAttributes(attrs, R.styleable.UserImageView)
		// Attribute index 0 defaults to false, so no border is drawn unless the layout asks for
		// one.
		val hasStroke = array.getBoolean(0, false)
		if (hasStroke) applyBorder()
		array.recycle()
	}
	
	private val verifiedCircle by lazy { AvatarRingDrawer(this, strokePaint) }
	
	var verified: Boolean = false
		set(value) {
			field = value
			invalidate()
		}
	/**
	 * Unlike verified and ratingState, assigning this does not invalidate, so the change appears
	 * only at the next redraw.
	 */
	var verificationType: VerificationType? = null
	var ratingState: AvatarRatingState? = null
		set(value) {
			field = value
			refreshDrawableState()
			invalidate()
		}
	private var ratingRing: AvatarRatingOverlay? = null
	
	fun loadImage(url: String?) {
		// Uses a fixed drawable resource together with CircleCrop, so the picture is clipped to a
		// circle.
		loadImage(url, 2131231580, CircleCrop())
	}
	
	fun applyBorder() {
		// The 6 px padding matches the stroke width, so the image sits inside the oval ring that
		// is drawn as the background.
		val padding = 6
		setPadding(padding, padding, padding, padding)
		val gradient = GradientDrawable().apply {
			shape = GradientDrawable.OVAL
			setStroke(padding, getThemeColor(R.attr.userImageStrokeColor))
		}
		background = gradient
	}
	
	override fun draw(canvas: Canvas) {
		// The overlay is rebuilt from ratingState on every draw, and it is null when ratingState
		// is null.
		ratingRing = ratingState?.let { AvatarRatingOverlay(this, it) }
		when (verificationType) {
			VerificationType.QUEUE_PLUS -> {
				verifiedCircle.apply {
					// The badge radius is 18% of the width, centred one radius in from the left
					// and bottom edges. For a 100x100 view that gives radius 18 and centre (18,
					// 82).
					radius = view.width * 0.18f
					centerX = radius
					centerY = (view.height - radius)
				}
				super.draw(canvas)
				verifiedCircle.let {
					canvas.drawCircle(
						it.centerX,
						it.centerY,
						it.radius + it.view.getDimensionPixelSize(
							2131166345
						),
						strokePaint
					)
				}
				verifiedCircle.let {
					val paint = Paint()
					val startColor = MaterialColors.getColor(it.view.context, R.attr.queuePlusGradientStartColor, Color.BLACK)
					val endColor = MaterialColors.getColor(it.view.context, R.attr.queuePlusGradientEndColor, Color.BLACK)
					// The gradient runs vertically along x = 1.5 × centerX. With centre (18, 82)
					// it spans y 64 to 100 at x 27.
					val x = it.centerX / 2 + it.centerX
					paint.shader = LinearGradient(
						x,
						it.centerY - it.centerX,
						x,
						it.centerY + it.centerX,
						startColor,
						endColor,
						Shader.TileMode.CLAMP
					)
					it.draw(canvas, paint)
				}
			}
			else -> {
				// QUEUE_VERIFIED draws the badge whatever the verified flag says; the flag matters
				// only when no verification type is set.
				if (verificationType == null && verified || verificationType == VerificationType.QUEUE_VERIFIED) {
					verifiedCircle.apply {
						radius = view.width * 0.18f
						centerX = radius
						centerY = (view.height - radius)
					}
					super.draw(canvas)
					verifiedCircle.let {
						canvas.drawCircle(
							it.centerX,
							it.centerY,
							it.radius + it.view.getDimensionPixelSize(
								2131166345
							),
							strokePaint
						)
					}
					verifiedCircle.let {
						it.draw(canvas, it.fillPaint)
					}
				} else {
					if (ratingState != null) {
						ratingRing?.apply {
							// offsetX divides the shorter side by 8 as an integer, so 100x100
							// gives 12, which later becomes the outer corner radius.
							offsetX = view.let { min(it.width, it.height) / 8 }.toFloat()
						}?.run {
							val width = view.width / 2f
							val height = view.height / 2f
							// The rectangle is the lower-left quadrant shifted 4 px left and down.
							// For 100x100 that is (-4, 54, 46, 104).
							outerRect = RectF(
								0f - 4f,
								view.height - height + 4f,
								0f + width - 4f,
								view.height - height + height + 4f
							)
						}
						
						ratingRing?.apply {
							offsetY = view.let { min(it.width, it.height) / 16 }.toFloat()
						}?.run {
							// The inner rectangle is the outer one scaled by 1/1.5 around the same
							// centre. A 50x50 outer rectangle gives about 33.3x33.3 centred at
							// (21, 79), and offsetY (100/16 = 6) becomes its corner radius.
							val width = outerRect.width() / 1.5f
							val height = outerRect.height() / 1.5f
							innerRect = RectF(
								outerRect.centerX() - width / 2,
								outerRect.centerY() - height / 2,
								outerRect.centerX() - width / 2 + width,
								outerRect.centerY() - height / 2 + height
							)
						}
						
						super.draw(canvas)
						
						ratingRing?.let {
							canvas.drawRoundRect(
								it.outerRect,
								it.offsetX.toFloat(),
								it.offsetX.toFloat(),
								strokePaint
							)
							canvas.drawRoundRect(
								it.innerRect,
								it.offsetY.toFloat(),
								it.offsetY.toFloat(),
								it.paint
							)
							// When an icon is present, it is centred in the inner rectangle.
							it.icon?.let { icon ->
								canvas.drawBitmap(
									icon,
									it.innerRect.centerX() - icon.width / 2f,
									it.innerRect.centerY() - icon.height / 2f,
									null
								)
							}
						}
					} else {
						super.draw(canvas)
					}
				}
			}
		}
	}
	
	companion object
}
