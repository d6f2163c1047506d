/*
 * Exposes the UserInfoRepository given at construction as a public read-only property.
 */
package co.jaltavo.app.core.domain.userinfo

import repository.UserInfoRepository

class UserInfoStoreUseCase(
    val repository: UserInfoRepository
) {
}
