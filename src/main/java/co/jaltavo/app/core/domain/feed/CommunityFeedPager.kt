package co.jaltavo.app.core.domain.feed

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ForYouPage
import app.feed2.FeedApi as FeedRepository
import app.pages.source.PageSource

/**
 * A wrapper for [FeedRepository] that supports paging for the Community feed.
 * */
class CommunityFeedPager(
    private val repository: FeedRepository
) : PageSource<FeedItem> {
    /**
     * The page number is ignored, so the community feed pages by cursor alone.
     */
    override suspend fun fetchPage(page: Int, cursor: String?) =
        repository.getForYouFeed(page = ForYouPage.COMMUNITY, cursor = cursor)
}
