/*
 * A ConstraintLayout that inflates an expandable-text layout into itself, holds a title and a
 * synopsis flag for callers, and lets callers change its top margin.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.titles.Title
import app.ui.binding.ExpandableTextBinding

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ExpandableTextBinding = ExpandableTextBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Starts false, and nothing in this class changes it.
     */
    var extendedSynopsis = false
    lateinit var title: Title

    /**
     * Call only once layout params are set and are MarginLayoutParams, for example after adding to
     * a parent, or the cast throws.
     */
    fun setMarginTop(topMargin: Int) {
        val layoutParams = layoutParams as MarginLayoutParams
        layoutParams.topMargin = topMargin
        // Setting the params again makes the view request a new layout, so the new margin takes
        // effect.
        setLayoutParams(layoutParams)
    }
}
