/*
 * Pages through the filtered feed. Each page is requested from the repository with one filter that
 * stays fixed for the life of the pager.
 */
package co.jaltavo.app.core.domain.feed

import co.jaltavo.app.core.model.comments.FeedFilter
import co.jaltavo.app.core.model.comments.FeedItem
import app.feed2.FeedApi as FeedRepository
import app.pages.source.PageSource

/**
 * A wrapper for [FeedRepository] that supports paging for the filtered feed.
 * */
internal class FilteredFeedPager(
    private val repository: FeedRepository,
    private val feedFilter: FeedFilter
) : PageSource<FeedItem> {
    /**
     * The page number is passed as limit and the cursor as nextPageToken, so a different filter
     * needs a new pager instance.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.fetchFilteredFeed(
            filter = feedFilter,
            limit = page,
            nextPageToken = cursor
        )
}
