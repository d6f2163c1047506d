/*
 * Creates the caller's profile in one API call, sending the raw phone number alongside a hash
 * computed by phoneNumberMapper.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody

internal suspend fun UserProfileRepositoryImpl.createProfile(
    username: String?,
    displayName: String?,
    email: String?,
    phoneNumber: String?,
    timeZone: String?
) {
    // A null phone number skips hashing, so both phone fields go out null.
    val phoneNumberHashed = phoneNumber?.let { phoneNumberMapper.hashPhoneNumber(it) }
    apiService.createUserProfile(
        UserProfileBody(
            handle = username,
            displayName = displayName,
            email = email,
            phoneNumber = phoneNumber,
            phoneNumberHashed = phoneNumberHashed,
            timeZone = timeZone
        )
    )
}
