package co.jaltavo.app.core.domain.profile

import userevents.UserEventRepository

/**
 * Use Case for user events.
 */
class UserEventsUseCase(private val userEventRepository: UserEventRepository)
