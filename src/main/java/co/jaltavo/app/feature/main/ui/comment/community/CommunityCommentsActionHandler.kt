package co.jaltavo.app.feature.main.ui.comment.community

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams

// Runs the post item action selected by index: 0 reports, 1 opens the review sheet, anything else deletes.
internal class CommunityCommentsActionHandler(
    private val fragment: CommunityCommentsReviewFragment,
    private val postItem: PostItemData,
    private val index: Int,
) : () -> Unit {

    /**
     * Any index other than 0 or 1, including negatives, falls through to deleting the comment.
     */
    override fun invoke() {
        when (index) {
            0 -> fragment.viewModel.reportComment(postItem.feedItem)
            1 -> {
                // The review sheet needs the feed item's reaction, so an item without one throws
                // here before any navigation happens.
                fragment.findNavController()
                    .navigate(
                        MainNavDirections.openReviewTitleSheet(
                            params = ReviewTitleSheetParams(
                                title = fragment.navArgs.title,
                                reaction = postItem.feedItem.reaction!!,
                                feedItem = postItem.feedItem,
                                userHandle = null,
                            ),
                        ),
                    )
            }
            else -> {
                fragment.viewModel.commentsRepository.deleteComment(postItem.feedItem)
            }
        }
    }
}
