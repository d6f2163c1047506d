package co.jaltavo.app.core.domain.feed

import co.jaltavo.app.core.model.comments.FeedItem
import co.jaltavo.app.core.model.comments.ForYouPage
import feeds.FeedRepository
import app.pages.source.PageSource

/**
 * A wrapper for [FeedRepository] that supports paging for the Following feed.
 * */
internal class FollowingFeedPager(
    private val repository: FeedRepository
) : PageSource<FeedItem> {
    /**
     * The page number is ignored, so the following feed pages by cursor alone.
     */
    override suspend fun load(page: Int, cursor: String?) =
        repository.fetchForYou(forYouPage = ForYouPage.FOLLOWING, cursor = cursor)
}
