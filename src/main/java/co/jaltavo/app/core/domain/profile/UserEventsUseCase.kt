package co.jaltavo.app.core.domain.profile

import repository.UserEventRepository

/**
 * Use Case for user events.
 */
class UserEventsUseCase(private val userEventRepository: UserEventRepository)
