package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi
import co.jaltavo.app.core.model.userprofile.ProfileInfoType
import co.jaltavo.app.core.ui.skintone.SkinToneProvider

/**
 * Use Case for updating the user's profile.
 */
class UpdateProfileUseCase(val repository: UserApi) {
    /**
     * Saves the name and photo of the create-profile step; a null photo removes the picture. The
     * skin tone is kept on the device by the caller, and the country is sent by saveCountry.
     */
    suspend operator fun invoke(name: String, skinTone: SkinToneProvider.SkinTone, photo: String?, country: String?) =
        repository.saveProfile(
            listOf(ProfileInfoType.DISPLAY_NAME, ProfileInfoType.PROFILE_PICTURE),
            name, null, null, null, photo, null, null, null,
        )
}
