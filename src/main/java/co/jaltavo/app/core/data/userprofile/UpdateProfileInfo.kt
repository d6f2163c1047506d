package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody

import retrofit2.Response

/**
 * Flat body fields with no per-field action. dateOfBirth is sent as yearOfBirth, and gender is
 * sent as a String.
 */
internal suspend fun UserProfileRepositoryImpl.updateProfileInfo(
    displayName: String?,
    handle: String?,
    email: String?,
    dateOfBirth: Int?,
    phoneNumber: String?,
    isPrivate: Boolean?,
    gender: String?,
    bio: String?,
): Response<Unit> {
    return apiService.replaceUserProfile(
        UserProfileBody(
            displayName = displayName,
            handle = handle,
            email = email,
            yearOfBirth = dateOfBirth,
            phoneNumber = phoneNumber,
            removeProfilePicture = isPrivate,
            gender = gender,
            bio = bio,
        ),
        false
    )
}
