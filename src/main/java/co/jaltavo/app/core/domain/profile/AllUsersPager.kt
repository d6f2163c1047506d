/*
 * Serves pages of users for the unfiltered listing. Each page request goes to the user API's
 * fetchFeedPosts with fixed flags (type "ALL", all = true, following = false) and no sort.
 */
package co.jaltavo.app.core.domain.profile

import co.jaltavo.app.core.model.users.User
import listing.ItemList
import app.pages.source.PageSource
import result.Result2
import app.user.api.UserApi

/**
 * Use Case for fetching and paginating the ALL Users data stream.
 */
class AllUsersPager(private val userProfileRepository: UserApi) : PageSource<User> {
    /**
     * Optional search text. Set it before paging, since each fetchPage call reads its current
     * value.
     */
    var query: String? = null

    /**
     * page and pageToken pass through unchanged as page and cursor, and the API's Result2 is
     * returned as is.
     */
    override suspend fun fetchPage(page: Int, pageToken: String?): Result2<ItemList<User>> =
        userProfileRepository.fetchFeedPosts(
            type = "ALL",
            following = false,
            all = true,
            page = page,
            cursor = pageToken,
            query = query,
            sort = null,
        )
}
