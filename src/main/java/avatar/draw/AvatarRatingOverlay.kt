/*
 * Builds the drawing state for a rating badge on an avatar. It makes a square icon bitmap, picked
 * by rating state and sized from the view, and an anti-aliased fill paint in the theme accent
 * color. The offset and rect fields start at zero and empty, and nothing here sets them.
 */
package avatar.draw

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getThemeColor
import co.jaltavo.app.core.ui.skintone.SkinToneProvider
import co.jaltavo.app.core.ui.view.avatar.AvatarRatingState
import kotlin.math.min

class AvatarRatingOverlay(val view: View, userRatingState: AvatarRatingState) {

  val paint: Paint
  var offsetX = 0f
  var offsetY = 0f
  var outerRect = RectF()
  var innerRect = RectF()

  /**
   * Runs before the init block because of declaration order. The icon side is the view's smaller
   * side divided with integer division, so a 100x80 view gives 80 / 4 = 20 px. An unmeasured view
   * has width and height 0.
   */
  val icon: Bitmap? = run {
    val skinToneProvider = SkinToneProvider()
    val iconSize = min(view.getWidth(), view.getHeight()) / ICON_SIZE_DENOMINATOR
    // LIKE and DISLIKE take their icons from SkinToneProvider, and every other state uses its own
    // iconRes. This when is an expression, so a new enum constant needs a branch here.
    val iRes = when (userRatingState) {
      AvatarRatingState.QUEUE,
      AvatarRatingState.WATCHING,
      AvatarRatingState.MEH,
      AvatarRatingState.LOVE -> {
        userRatingState.iconRes
      }
      AvatarRatingState.LIKE -> {
        skinToneProvider.likeIconRes()
      }
      AvatarRatingState.DISLIKE -> {
        skinToneProvider.dislikeIconRes()
      }
    }
    // The icon is null when no drawable resolves.
    ContextCompat.getDrawable(view.getContext(), iRes)?.toBitmap(iconSize, iconSize)
  }

  init {
    paint = Paint()
    val backgroundColor = view.getThemeColor(
        /* colorAttribute = */ R.attr.materialStaticAccentColor
    )
    paint.setColor(backgroundColor)
    paint.setFlags(Paint.ANTI_ALIAS_FLAG)
  }

  companion object {
    /**
     * The icon side is one quarter of the view's smaller side.
     */
    const val ICON_SIZE_DENOMINATOR = 4
  }
}
