/*
 * Applies each frame of a ValueAnimator to one view, with the mode choosing how. In mode 0 the
 * animated value is an Int height written into an ExpandableTextView's layout params. Any other
 * mode treats it as a Float corner radius for a ClippableRoundedCornerLayout, clipped to that
 * view's current bounds.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView
import com.google.android.material.internal.ClippableRoundedCornerLayout

class SizeAnimationListener(private val target: View, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                // Update height of ExpandableTextView
                val height = animation.animatedValue as Int
                // Both casts throw if mode, target type and value type disagree, for example mode
                // 0 paired with a Float animator.
                val view = target as ExpandableTextView
                val layoutParams = view.layoutParams
                layoutParams.height = height
                view.layoutParams = layoutParams
            }
            else -> {
                // Update corner size of ClippableRoundedCornerLayout
                val cornerSize = animation.animatedValue as Float
                val view = target as ClippableRoundedCornerLayout
                // The clip rectangle is re-read from the view's position in its parent on every
                // frame.
                view.updateClipBoundsAndCornerRadius(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat(),
                    cornerSize
                )
            }
        }
    }
}
