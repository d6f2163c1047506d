/*
 * Requests one page of suggested friends, passing the integer page cursor straight to apiService.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.SuggestedFriendsDto

internal suspend fun UserProfileRepositoryImpl.getSuggestedFriends(
    pageCursor: Int
): SuggestedFriendsDto {
    return apiService.getSuggestedFriends(pageCursor)
}
