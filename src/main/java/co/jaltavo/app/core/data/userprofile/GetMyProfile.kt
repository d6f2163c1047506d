/*
 * Fetches the current user's profile as a UserDto straight from apiService.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.users.model.UserDto

internal suspend fun UserProfileRepositoryImpl.getMyProfile(): UserDto =
    apiService.getMyProfile()
