/*
 * Page source that loads one title's comments limited to the FOLLOWING filter and ordered newest
 * first by timestamp. Each fetchPage call builds a fresh CommentsForTitleQuery and returns the
 * repository's Result2 unchanged.
 */
package app.comments.data

import app.pages.source.PageSource
import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.FeedSort
import app.feed.FeedActions
import comments.CommentsForTitleQuery
import listing.ItemList
import result.Result2

class FollowingCommentsSource(
    val titleId: String,
    val repository: FeedActions
) : PageSource<FeedItem> {

    /**
     * Read on every fetch and sent as the final query argument; this class never writes it, so it
     * holds whatever an outside caller last assigned.
     */
    var cursor: String? = null

    /**
     * The slot TitleCommentsSource fills with userId is null here.
     */
    override suspend fun fetchPage(pageSize: Int, titleAction: String?): Result2<ItemList<FeedItem>> {
        return repository.getCommentsForTitle(
            CommentsForTitleQuery(
                titleId,
                null,
                false,
                true,
                arrayOf(FeedFilter.FOLLOWING),
                pageSize,
                titleAction,
                FeedSort(FeedSort.Parameters.TIMESTAMP, FeedSort.Direction.DESCENDING),
                cursor
            )
        )
    }
}
