/*
 * Searches users by forwarding every filter to apiService.searchUsers in the same order; only sort
 * is transformed, via toQueryValue, and a null sort stays null.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.users.model.UsersResponse
import co.jaltavo.app.core.model.comments.FeedSort

internal suspend fun UserProfileRepositoryImpl.getUserProfiles(
    type: String,
    verified: Boolean,
    following: Boolean,
    numResults: Int,
    page: String?,
    sortBy: String?,
    sort: FeedSort?,
): UsersResponse = apiService.searchUsers(
    type,
    verified,
    following,
    numResults,
    page,
    sortBy,
    sort?.toQueryValue(),
)
