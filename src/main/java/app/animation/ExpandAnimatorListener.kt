/*
 * Keeps an ExpandableTextView's line limit and text in step with a height animation. At start, an
 * expanding view gets unlimited lines and its full text, and a collapsing view is flagged. At end,
 * a flagged collapse gets back its collapsed line limit and text, and the height returns to wrap
 * content.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import co.jaltavo.app.core.ui.expandabletextview.ExpandableTextView

class ExpandAnimatorListener(private val textView: ExpandableTextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Reset state after animation
        if (!textView.isExpanded && textView.isCollapsing) {
            // Only a collapse flagged in onAnimationStart is finished here, so the end of an
            // expand leaves the full text in place.
            textView.maxLines = textView.collapsedMaxLines
            textView.updateCollapsedText()
            textView.isCollapsing = false
        }

        // Reset layout height for text content
        val layoutParams = textView.layoutParams
        // Clears any fixed pixel height set during the animation, such as the per-frame heights
        // from SizeAnimationListener mode 0.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        textView.layoutParams = layoutParams
    }

    override fun onAnimationStart(animation: Animator) {
        // Initialize text state at animation start
        if (textView.isExpanded) {
            textView.isCollapsing = false
            textView.maxLines = Int.MAX_VALUE
            textView.text = textView.fullText
        } else {
            textView.isCollapsing = true
        }
    }
}
