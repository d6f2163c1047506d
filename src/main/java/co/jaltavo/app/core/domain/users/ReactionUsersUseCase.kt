/*
 * Pages the users who reacted to one comment, optionally of one reaction type; the null base
 * repository is never read because fetchPage is overridden.
 */
package co.jaltavo.app.core.domain.users

import app.feed.FeedActions
import listing.ItemList
import result.map

class ReactionUsersUseCase(
    private val commentsRepository: FeedActions,
    private val commentId: Long,
    private val reactionType: String?,
) : PagedUsersUseCase(null) {

    override suspend fun fetchPage(page: Int, cursor: String?) =
        commentsRepository.getFeedReactions(commentId, reactionType, page, cursor).map {
            // Keeps only each reaction's user, plus the page label.
            ItemList(it.items.map { item -> item.user }, it.label)
        }
}
