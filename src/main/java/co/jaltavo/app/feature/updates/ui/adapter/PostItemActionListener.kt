/*
 * Adapts a PostViewHolder to a one-argument callback, passing the value with the holder's current
 * title and the feed item's user id to its title, media or rating handler.
 */
package co.jaltavo.app.feature.updates.ui.adapter

import co.jaltavo.app.core.ui.buttons.QueueMediaButton
import co.jaltavo.app.core.ui.buttons.QueueRatingButton

// Action 0 opens the title, 1 forwards a media button state, any other a rating state.
class PostItemActionListener(
    private val viewHolder: PostViewHolder,
    private val action: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (action) {
            0 -> viewHolder.onTitleClicked(viewHolder.title, false)
            // The value must be a QueueState here or the cast throws; the user id is null when the
            // feed item has no user.
            1 -> viewHolder.onMediaClicked(value as QueueMediaButton.QueueState, viewHolder.title, viewHolder.feedItem.user?.id)
            else -> viewHolder.onRatingClicked(value as QueueRatingButton.RatingState, viewHolder.title, viewHolder.feedItem.user?.id)
        }
    }
}
