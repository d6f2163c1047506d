package co.jaltavo.app.core.domain.feed

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ForYouPage
import app.feed2.FeedApi as FeedRepository
import app.pages.source.PageSource

/**
 * A wrapper for [FeedRepository] that supports paging for the Following feed.
 * */
class FollowingFeedPager(
    private val repository: FeedRepository
) : PageSource<FeedItem> {
    /**
     * The page number is ignored, so the following feed pages by cursor alone.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getForYouFeed(page = ForYouPage.FOLLOWING, cursor = cursor)
}
