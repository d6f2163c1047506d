/*
 * Holds a snapshot of the editable profile fields, built by EditProfileViewModel from the current
 * user.
 */
package co.jaltavo.app.feature.main.ui.profile.editprofile

import co.jaltavo.app.core.model.userprofile.Gender

data class EditProfileInput(
    val imagePath: String?,
    val displayName: String,
    val bioText: String?,
    val yearOfBirth: Int?,
    val gender: Gender?,
    val email: String?,
    val phoneNumber: String?,
    val handle: String?,
)
