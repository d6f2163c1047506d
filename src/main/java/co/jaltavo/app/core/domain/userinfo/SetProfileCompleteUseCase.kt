package co.jaltavo.app.core.domain.userinfo

import co.jaltavo.app.core.repository.UserEventRepository

class SetProfileCompleteUseCase(
    private val repository: UserEventRepository
) {
}
