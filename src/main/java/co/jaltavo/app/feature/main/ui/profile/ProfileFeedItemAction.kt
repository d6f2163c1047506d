package co.jaltavo.app.feature.main.ui.profile

import co.jaltavo.app.core.ui.postitem.PostItemData

/**
 * Kind 0 removes the item by id. Any other kind deletes it, passing the whole feed item instead of
 * its id.
 */
class ProfileFeedItemAction(
    private val fragment: ProfileFragment,
    private val item: PostItemData,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val model = fragment.profileViewModel
            val feedItem = item.getFeedItem()
            model.removeFeedItem.repository.remove(feedItem.id)
            Unit
        }

        else -> {
            val model = fragment.profileViewModel
            val feedItem = item.getFeedItem()
            model.deleteFeedItem.repository.delete(feedItem)
            Unit
        }
    }

}
