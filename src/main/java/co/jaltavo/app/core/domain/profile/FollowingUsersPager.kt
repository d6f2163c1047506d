/*
 * Serves pages of followed users through the user API's fetchFeedPosts, with type "FOLLOWING",
 * following = true, all = false, and a descending TITLE_ACTION sort.
 */
package co.jaltavo.app.core.domain.profile

import co.jaltavo.app.core.model.comments.FeedSort
import co.jaltavo.app.core.model.users.User
import listing.ItemList
import app.pages.source.PageSource
import result.Result2
import app.user.api.UserApi

/**
 * Use Case for fetching and paginating the Following Users data stream.
 */
class FollowingUsersPager(private val userProfileRepository: UserApi) : PageSource<User> {
    /**
     * Search text read on each fetchPage call; while null, null is passed as the query.
     */
    var query: String? = null

    /**
     * page and pageToken map straight to page and cursor. Unlike AllUsersPager, a sort is always
     * supplied.
     */
    override suspend fun fetchPage(page: Int, pageToken: String?): Result2<ItemList<User>> =
        userProfileRepository.fetchFeedPosts(
            type = "FOLLOWING",
            following = true,
            all = false,
            page = page,
            cursor = pageToken,
            query = query,
            sort = FeedSort(FeedSort.Parameters.TITLE_ACTION, FeedSort.Direction.DESCENDING),
        )
}
