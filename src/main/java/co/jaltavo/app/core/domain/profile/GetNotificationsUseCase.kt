package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi
import co.jaltavo.app.core.model.common.Country

/**
 * Use Case for getting the user Notifications.
 */
class GetNotificationsUseCase(private val repository: UserApi) {
    fun updateCountry(country: Country) = repository.saveCountry(country)
}
