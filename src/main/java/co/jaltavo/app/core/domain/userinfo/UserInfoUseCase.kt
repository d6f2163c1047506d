/*
 * Holds its constructor's UserInfoRepository as a public val, with no other members.
 */
package co.jaltavo.app.core.domain.userinfo

import repository.UserInfoRepository

class UserInfoUseCase(
    val repository: UserInfoRepository
) {
}
