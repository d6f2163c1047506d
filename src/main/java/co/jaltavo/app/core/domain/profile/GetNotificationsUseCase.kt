package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi

/**
 * Use Case for getting the user Notifications.
 */
class GetNotificationsUseCase(private val repository: UserApi)
