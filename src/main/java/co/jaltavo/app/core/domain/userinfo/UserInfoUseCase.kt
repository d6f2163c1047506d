package co.jaltavo.app.core.domain.userinfo

import repository.UserInfoRepository

class UserInfoUseCase(
    private val repository: UserInfoRepository
) {
}
