package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class SetProfileCompleteUseCase(
    private val repository: UserEventRepository
) {
    /** The repository that follows the users picked during sign-up. */
    val userRepository: UserEventRepository get() = repository
}
