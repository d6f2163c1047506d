package co.jaltavo.app.core.ui.expandabletextview

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.animation.ExpandAnimatorListener
import app.animation.SizeAnimationListener

/**
 * Text shown on [collapsedMaxLines] lines with an end ellipsis; a click expands it to all its
 * lines, and the next one collapses it, animating the height either way. While collapsing, all
 * lines stay until the height animation ends.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text as last set, whole. */
    var fullText: CharSequence? = null
        private set

    var collapsedMaxLines = DEFAULT_COLLAPSED_MAX_LINES

    var isCollapsing = false

    var isExpanded = false

    var animator: ValueAnimator? = null
        private set

    init {
        fullText = text
        maxLines = collapsedMaxLines
        ellipsize = TextUtils.TruncateAt.END
        setOnClickListener { onTextClicked(this) }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text
        super.setText(text, type)
    }

    /** True while expanded, or when the collapsed lines cut the text with the ellipsis. */
    fun canExpand(): Boolean = isExpanded || layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } == true

    /** Lays the whole text out again on the collapsed lines, where the end ellipsis cuts it. */
    fun updateCollapsedText() {
        text = fullText
    }

    companion object {
        const val DEFAULT_COLLAPSED_MAX_LINES = 3
        const val ANIMATION_DURATION = 300L

        /** A click while the height animates is ignored. */
        @JvmStatic
        fun onTextClicked(view: ExpandableTextView) {
            if (view.animator?.isRunning == true) return
            val startHeight = view.height
            view.isExpanded = !view.isExpanded
            view.maxLines = if (view.isExpanded) Int.MAX_VALUE else view.collapsedMaxLines
            view.measure(
                MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )
            val endHeight = view.measuredHeight
            if (!view.isExpanded) view.maxLines = Int.MAX_VALUE
            view.animator = ValueAnimator.ofInt(startHeight, endHeight).apply {
                duration = ANIMATION_DURATION
                addUpdateListener(SizeAnimationListener(view, 0))
                addListener(ExpandAnimatorListener(view))
                start()
            }
        }
    }
}
