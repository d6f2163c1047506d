/*
 * Adapts reaction and queue callbacks from the title preview list to the fragment. actionType
 * chooses the branch: 0 and 1 toggle a comment reaction, and any other value handles a queue mini
 * button.
 */
package co.jaltavo.app.feature.main.ui.titlepreview

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.ui.buttons.QueueMiniButton
import co.jaltavo.app.core.ui.postreactionpopup.PostReactionsPopup

class TitlePreviewReactionHandler(
    val fragment: TitlePreviewFragment,
    val actionType: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        return when (actionType) {
            0 -> sendCommentReaction(p1 as PostReactionsPopup.Reactions, p2 as FeedItem)
            1 -> sendCommentReaction(p1 as PostReactionsPopup.Reactions, p2 as FeedItem)
            else -> onMiniButtonClick(p1 as QueueMiniButton.QueueState, p2 as Title)
        }
    }

    private fun sendCommentReaction(p1: PostReactionsPopup.Reactions, p2: FeedItem) {
        // The view model takes the feed item first and the reaction second, the reverse of the
        // callback's order.
        fragment.viewModel.toggleCommentReaction(p2, p1)
    }

    private fun onMiniButtonClick(
        state: QueueMiniButton.QueueState,
        title: Title
    ): Unit =
        if (state == QueueMiniButton.QueueState.WATCHED) {
            fragment.openReviewSheet(title)
        } else {
            fragment.run {
                viewModel.component.applyMiniButtonClick(
                    title.id,
                    title.reaction,
                    state,
                    viewModel.titleId
                )
            }
        }
}
