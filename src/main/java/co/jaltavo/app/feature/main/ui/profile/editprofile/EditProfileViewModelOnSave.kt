/*
 * Saves the profile by forwarding every argument, in order, to
 * updateProfileUseCase.repository.saveProfile and returning its result. Only country is
 * normalised, so a zip or address of "  " still goes through unchanged.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile

import co.jaltavo.app.core.model.userprofile.Gender
import co.jaltavo.app.core.model.userprofile.ProfileInfoType

internal suspend fun EditProfileViewModel.onSave(
    profileInfoTypes: List<ProfileInfoType>,
    firstName: String,
    lastName: String,
    dob: Int?,
    gender: Gender?,
    city: String?,
    country: String?,
    zip: String?,
    address: String?,
) = updateProfileUseCase.repository.saveProfile(
    profileInfoTypes,
    firstName,
    lastName,
    dob,
    gender,
    city,
    // A blank value is sent as null
    country?.takeUnless { it.isBlank() },
    zip,
    address,
)
