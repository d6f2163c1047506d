package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi
import co.jaltavo.app.core.model.common.Country

/**
 * Use Case for getting the user Notifications.
 */
class GetNotificationsUseCase(private val repository: UserApi) {
    fun updateCountry(country: Country) = repository.saveCountry(country)

    /** Saves the emoji skin tone (its ordinal) to the profile; the repository names it fetchUserById. */
    suspend fun updateSkinTone(skinTone: Int) = repository.fetchUserById(skinTone)
}
