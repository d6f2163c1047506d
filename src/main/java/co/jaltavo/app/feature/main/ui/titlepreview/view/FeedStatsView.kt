/*
 * A ConstraintLayout that inflates the filter-group layout into itself and holds a selected
 * reaction group, feed stats and a title for callers to set.
 */
package co.jaltavo.app.feature.main.ui.titlepreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.model.feed.FeedStats
import co.jaltavo.app.core.model.titles.WatchedReactionGroup
import app.ui.binding.FilterGroupBinding

class FeedStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this view as the parent attaches the layout's views to it when the view is
     * constructed.
     */
    val binding = FilterGroupBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Starts null and, unlike the two fields below, can be read before any assignment.
     */
    var selectedReactionGroup: WatchedReactionGroup? = null
    /**
     * Reading feedStats or title before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var feedStats: FeedStats
    lateinit var title: String
}
