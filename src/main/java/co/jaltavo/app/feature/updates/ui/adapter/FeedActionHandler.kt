/*
 * Routes one untyped callback value to the holder's title. A QueueState or RatingState goes to the
 * matching click callback with a null third argument, a View opens the title, and any other value
 * is ignored.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import android.view.View
import co.jaltavo.app.core.ui.buttons.QueueMediaButton.QueueState
import co.jaltavo.app.core.ui.buttons.QueueRatingButton.RatingState

internal class FeedActionHandler(
    private val holder: TitleViewHolder,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (value) {
            is QueueState -> {
                holder.onMediaClicked(value, holder.title, null)
            }

            is RatingState -> {
                holder.onRatingClicked(value, holder.title, null)
            }

            is View -> {
                holder.onTitleClicked(holder.title, false)
            }
        }
    }
}
