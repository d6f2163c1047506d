/*
 * Answers whether profile setup is done by checking that the repository's user info lists a
 * "profile" feature, inside Result2.
 */
package co.jaltavo.app.core.domain.userinfo

import result.Result2
import result.map
import repository.UserInfoRepository

class IsProfileSetupCompleteUseCase(
    private val repository: UserInfoRepository
) {

    suspend operator fun invoke(): Result2<Boolean> =
        repository.getUserInfo().map { userInfo -> userInfo.features.contains("profile") }

    companion object
}
