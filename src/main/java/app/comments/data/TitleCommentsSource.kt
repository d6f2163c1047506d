/*
 * Page source that asks for a title's comments for an optional userId, with no filter array, no
 * sort and no cursor. Its two flags are true then false, the reverse of FollowingCommentsSource
 * and TopCommentsSource.
 */
package app.comments.data

import app.pages.source.PageSource
import co.jaltavo.app.core.model.comments.FeedItem
import app.feed.FeedActions
import comments.CommentsForTitleQuery
import listing.ItemList
import result.Result2

class TitleCommentsSource(
    val titleId: String,
    val userId: String?,
    val repository: FeedActions
) : PageSource<FeedItem> {

    override suspend fun fetchPage(pageSize: Int, titleAction: String?): Result2<ItemList<FeedItem>> {
        return repository.getCommentsForTitle(
            CommentsForTitleQuery(
                titleId,
                userId,
                true,
                false,
                null,
                pageSize,
                titleAction,
                null
            )
        )
    }
}
