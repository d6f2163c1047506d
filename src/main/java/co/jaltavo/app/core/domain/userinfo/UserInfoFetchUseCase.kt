/*
 * Exposes the UserEventRepository given at construction as a public read-only property.
 */
package co.jaltavo.app.core.domain.userinfo

import repository.UserEventRepository

class UserInfoFetchUseCase(
    val repository: UserEventRepository
) {
}
