/*
 * Holds its constructor's UserEventRepository as a public val, with no other members.
 */
package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class UserInfoSyncUseCase(
    val repository: UserEventRepository
) {
}
