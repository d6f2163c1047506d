/*
 * Acts either as a cleanup action or as a feed-item predicate depending on type, with value
 * holding the view model or a title id respectively.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.data.comments.FeedItemSelector
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedItemType

class UpdatesCallback(val value: Any?, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (type) {
        // Removes the join-invite card from both lists and returns Unit, ignoring p1.
        0 -> {
            (value as UpdatesViewModel).run {
                followingItems.removeAllMatching { it.feedType == FeedItemType.JOIN_DISCORD }
                communityItems.removeAllMatching { it.feedType == FeedItemType.JOIN_DISCORD }
            }
            Unit
        }
        // Matches feed items about the title with the given id
        else -> (p1 as FeedItem).title?.id == value as String?
    }
}
