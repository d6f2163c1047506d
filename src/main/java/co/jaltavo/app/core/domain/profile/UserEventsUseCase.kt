package co.jaltavo.app.core.domain.profile

import repository.UserEventRepository

/**
 * Use Case for user events.
 */
class UserEventsUseCase(val userEventRepository: UserEventRepository)
