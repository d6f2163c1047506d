package co.jaltavo.app.core.domain.userinfo

import co.jaltavo.app.core.repository.UserInfoRepository

class UserInfoUseCase(
    private val repository: UserInfoRepository
) {
}
