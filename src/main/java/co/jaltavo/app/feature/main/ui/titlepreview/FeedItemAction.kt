/*
 * Runs one of three feed-item actions when invoked, picked by the kind code fixed at construction.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.ui.postitem.PostItemData

class FeedItemAction(
    private val fragment: TitlePreviewFragment,
    private val postItem: PostItemData,
    private val kind: Int,
) : (() -> Unit) {
    override fun invoke() {
        // Kind 0 hides the item, 1 opens the review sheet with its reaction, and every other value
        // deletes it as a comment.
        when (kind) {
            0 -> {
                fragment.viewModel.feedActions.repository.hideFeedItem(postItem.feedItem.id)
            }
            1 -> {
                fragment.openReviewSheet(
                    title = fragment.navArgs.title,
                    reaction = postItem.feedItem.reaction,
                    feedItem = postItem.feedItem,
                )
            }
            else -> {
                fragment.viewModel.commentActions.deleteFeedComment(postItem.feedItem)
            }
        }
    }
}
