/*
 * Builds one replaceUserProfile request that always refreshes the time zone from the device
 * default and adds only the fields named in changedFields. Each added field carries an action
 * string: UPDATE with the new value, or REMOVE when the value is null, and for picture, email, bio
 * and gender also when blank. The phone number is hashed locally, and raw and hashed forms are
 * sent together. The raw retrofit Response is returned uninspected.
 */
package co.jaltavo.app.core.data.userprofile

import co.jaltavo.app.core.data.userprofile.model.UserProfileBody
import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.userprofile.ProfileInfoType

import java.security.MessageDigest
import java.util.TimeZone

import app.mapping.ProfileFieldFactory

import retrofit2.Response

internal suspend fun UserProfileRepositoryImpl.updateProfile(
    changedFields: List<ProfileInfoType>,
    profilePictureUrl: String?,
    gender: Gender?,
    handle: String?,
    displayName: String?,
    bio: String?,
    yearOfBirth: Int?,
    phoneNumber: String?,
    email: String?,
): Response<Unit> {
    val genderString = gender?.name
    // Empty or null numbers produce no hash; otherwise the UTF-8 bytes are MD5-digested and each
    // byte printed as two lowercase hex digits, so byte -1 becomes ff and the hash is always 32
    // characters.
    val phoneNumberHashed = phoneNumber?.takeIf { it.isNotEmpty() }?.let { str ->
        MessageDigest
            .getInstance("MD5")
            .digest(str.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    // The time zone is sent on every call, even when changedFields is empty.
    return apiService.replaceUserProfile(
        UserProfileBody(
            fields = UserProfileBody.Fields(
                timeZone = UserProfileBody.StringField(
                    TimeZone.getDefault().id,
                    "UPDATE"
                ),
            ).apply {
                // Checks use contains, so duplicates in changedFields change nothing; a blank URL
                // removes the picture.
                if (changedFields.contains(ProfileInfoType.PROFILE_PICTURE)) {
                    profilePicture = UserProfileBody.StringField(
                        profilePictureUrl,
                        if (profilePictureUrl.isNullOrBlank()) "REMOVE" else "UPDATE"
                    )
                }
                if (changedFields.contains(ProfileInfoType.DISPLAY_NAME)) {
                    this.displayName = ProfileFieldFactory.toField(displayName)
                }
                if (changedFields.contains(ProfileInfoType.HANDLE)) {
                    this.handle = ProfileFieldFactory.toField(handle)
                }
                // Each action follows its own value, so an empty number sends REMOVE for the hash
                // but UPDATE with an empty string for the raw number.
                if (changedFields.contains(ProfileInfoType.PHONE_NUMBER)) {
                    this.phoneNumberHashed = UserProfileBody.StringField(
                        phoneNumberHashed,
                        if (phoneNumberHashed == null) "REMOVE" else "UPDATE"
                    )
                    this.phoneNumber = UserProfileBody.StringField(
                        phoneNumber,
                        if (phoneNumber == null) "REMOVE" else "UPDATE"
                    )
                }
                if (changedFields.contains(ProfileInfoType.EMAIL)) {
                    this.email = UserProfileBody.StringField(
                        email,
                        if (email.isNullOrBlank()) "REMOVE" else "UPDATE"
                    )
                }
                if (changedFields.contains(ProfileInfoType.BIO)) {
                    this.bio = UserProfileBody.StringField(
                        bio,
                        if (bio.isNullOrBlank()) "REMOVE" else "UPDATE"
                    )
                }
                if (changedFields.contains(ProfileInfoType.YEAR_OF_BIRTH)) {
                    this.yearOfBirth = UserProfileBody.IntField(
                        yearOfBirth,
                        if (yearOfBirth == null) "REMOVE" else "UPDATE"
                    )
                }
                // Gender goes out as its enum constant name; a null gender becomes REMOVE.
                if (changedFields.contains(ProfileInfoType.GENDER)) {
                    this.gender = UserProfileBody.StringField(
                        genderString,
                        if (genderString.isNullOrBlank()) "REMOVE" else "UPDATE"
                    )
                }
            }
        ),
        false
    )
}
