/*
 * Turns one comment action into a no-argument callback: each instance binds a fragment, a post
 * item and an action code, and invoking it edits, reports or deletes that item through the
 * fragment's navigation or view model.
 */
package co.jaltavo.app.feature.main.ui.comment

import androidx.navigation.fragment.findNavController
import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData
import co.jaltavo.app.feature.main.MainNavDirections
import co.jaltavo.app.feature.review.ui.review.ReviewTitleSheetParams

class CommentActionHandler(
    private val fragment: CommentsListFragment,
    private val postItem: PostItemData,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            // Editing opens the review title sheet with the fragment's title argument and the
            // comment's own reaction, which must be non-null or the `!!` throws.
            EDIT_REVIEW -> {
                fragment.findNavController().navigate(
                    MainNavDirections.openReviewTitleSheet(
                        ReviewTitleSheetParams(
                            title = fragment.args.title,
                            reaction = postItem.feedItem.reaction!!,
                            feedItem = postItem.feedItem,
                            userHandle = null,
                        ),
                        null,
                    ),
                )
            }
            REPORT -> {
                fragment.viewModel.reportCommentUseCase.repository.reportComment(postItem.feedItem.id)
            }
            else -> {
                fragment.viewModel.commentsRepository.deleteComment(postItem.feedItem)
            }
        }
    }

    companion object {
        const val REPORT = 0
        const val EDIT_REVIEW = 1
        const val DELETE = 2
    }
}
