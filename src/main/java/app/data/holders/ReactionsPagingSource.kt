package app.data.holders

import app.activity.Activity2
import app.feed3.FeedRepository
import app.pages.source.PageSource

public class ReactionsPagingSource(
    private val repository: FeedRepository,
) : PageSource<Activity2> {

    /**
     * Passes page and cursor straight to the repository; cursor may be null.
     */
    public override suspend fun fetchPage(
        page: Int,
        cursor: String?,
    ): Activity2 =
        repository.fetchPage(page, cursor)
}
