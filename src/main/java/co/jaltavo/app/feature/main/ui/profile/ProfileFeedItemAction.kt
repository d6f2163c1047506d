package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.ui.postitem.PostItemData2 as PostItemData

/**
 * Kind 0 reports the item by id. Any other kind deletes it, passing the whole feed item instead of
 * its id.
 */
class ProfileFeedItemAction(
    private val fragment: ProfileFragment,
    private val item: PostItemData,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke(): Unit = when (kind) {
        0 -> {
            val model = fragment.profileViewModel
            val feedItem = item.feedItem
            model.reportCommentUseCase.repository.reportComment(feedItem.id)
            Unit
        }

        else -> {
            val model = fragment.profileViewModel
            val feedItem = item.feedItem
            model.deleteCommentUseCase.repository.deleteComment(feedItem)
            Unit
        }
    }

}
