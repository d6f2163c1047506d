/*
 * Draws a circle with a spinner bitmap centered on it. The caller sets centerX, centerY and radius
 * first, then calls draw with the paint for the circle. The bitmap is built on first use at the
 * view's smaller side and reused after that.
 */
package avatar.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import co.jaltavo.app.core.ui.R
import kotlin.math.min
import com.google.android.material.color.MaterialColors

class AvatarRingDrawer(val view: View, val strokePaint: Paint) {

  val fillPaint: Paint

  var centerX = 0f
  var centerY = 0f
  var radius = 0f

  /**
   * The size is fixed at first access, so later view resizes keep the old bitmap. The !! throws if
   * the drawable cannot be loaded.
   */
  val lazyBitmap: Bitmap by lazy {
    val size = min(view.getWidth(), view.getHeight())
    ContextCompat.getDrawable(view.getContext(), R.drawable.spinner)!!
        .toBitmap(size, size)
  }

  init {
    fillPaint = Paint().apply {
      // Falls back to black when the theme attribute does not resolve.
      val color = MaterialColors.getColor(
          /* context = */ view.getContext(),
          /* colorAttribute = */ R.attr.materialStaticBackgroundColor,
          /* defaultColor = */ Color.BLACK
      )
      setColor(color)
      setFlags(Paint.ANTI_ALIAS_FLAG)
    }
    Paint()
  }

  /** Draws the ring circle with [paint] and centers the bitmap on it. */
  fun draw(canvas: Canvas, paint: Paint) {
    canvas.drawCircle(centerX, centerY, radius, paint)
    // Half the width is integer division before the float subtraction. A 101 px bitmap at centerX
    // 200 gives 101 / 2 = 50, so left = 150.
    val left = centerX - lazyBitmap.width / 2
    val top = centerY - lazyBitmap.height / 2
    // A null paint draws the bitmap without any paint effects.
    canvas.drawBitmap(lazyBitmap, left, top, null)
  }

  companion object
}
