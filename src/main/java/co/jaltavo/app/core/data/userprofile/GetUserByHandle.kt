/*
 * Looks up another user's profile by handle, returning apiService's UserDto unchanged.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.users.model.UserDto

internal suspend fun UserProfileRepositoryImpl.getUserByHandle(handle: String): UserDto {
    return apiService.getUserProfile(handle)
}
