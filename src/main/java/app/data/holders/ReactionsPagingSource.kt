/*
 * Serves pages of Activity2 items to the paging layer by asking the FeedRepository for
 * notifications at a page and cursor.
 */
package app.data.holders

import app.activity.Activity2
import app.feed3.FeedRepository
import app.pages.source.PageSource
import listing.ItemList
import result.Result
import result.Result2

public class ReactionsPagingSource(
    private val repository: FeedRepository,
) : PageSource<Activity2> {

    /**
     * Each Result from the repository becomes the matching Result2, with the data or error passed
     * through unchanged.
     */
    public override suspend fun fetchPage(
        page: Int,
        cursor: String?,
    ): Result2<ItemList<Activity2>> =
        when (val result = repository.getNotifications(page, cursor)) {
            is Result.Success -> Result2.Success(result.data)
            is Result.Failure -> Result2.Failure(result.error)
        }
}
