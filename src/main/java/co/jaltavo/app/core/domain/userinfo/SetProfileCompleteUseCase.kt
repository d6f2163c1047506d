package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class SetProfileCompleteUseCase(
    private val repository: UserEventRepository
) {
}
