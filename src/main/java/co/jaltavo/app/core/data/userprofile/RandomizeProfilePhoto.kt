/*
 * Asks the server for a randomized profile photo and returns its response object unchanged.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.ProfilePhotoRandomizerResponse

internal suspend fun UserProfileRepositoryImpl.randomizeProfilePhoto(): ProfilePhotoRandomizerResponse {
    return apiService.getProfilePhotoRandomizer()
}
