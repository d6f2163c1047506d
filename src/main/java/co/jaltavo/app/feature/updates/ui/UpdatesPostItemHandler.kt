/*
 * Runs one report-or-edit action for a single post, choosing delete, edit or report by value. The
 * primary constructor takes the action number, while the two-argument constructor swaps the
 * parameter order and fixes value 1, the edit action.
 */
package co.jaltavo.app.feature.updates.ui

import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData

class UpdatesPostItemHandler(
    val fragment: UpdatesFragment,
    val postItemData: PostItemData,
    val value: Int,
) : () -> Unit {

    constructor(postItemData: PostItemData, fragment: UpdatesFragment) : this(fragment, postItemData, 1)

    override fun invoke() {
        when (value) {
            0 -> with(fragment) {
                // Deletion goes straight to the repository behind the view model's use case,
                // passing the whole feed item.
                updatesViewModel.deleteCommentUseCase.repository.deleteComment(postItemData.feedItem)
            }

            1 -> {
                with(fragment) {
                    val title = postItemData.feedItem.title
                    val reaction = postItemData.feedItem.reaction
                    // Editing needs both a title and a reaction; if either is null the tap does
                    // nothing.
                    if (title != null && reaction != null) {
                        navigateToTitle(title, postItemData.userHandle, reaction, postItemData.feedItem)
                    }
                }
            }
            else -> {
                with(fragment) {
                    // Any value other than 0 or 1 reports the post, passing only the item id.
                    updatesViewModel.reportCommentUseCase.repository.reportComment(postItemData.feedItem.id)
                }
            }
        }
    }
}
