/*
 * Fetches user info by calling getUserInfo on the repository's API service.
 */
package co.jaltavo.app.core.data.userinfo

internal class UserInfoFetchAction(
    private val repository: UserInfoRepositoryImpl,
) {
    suspend operator fun invoke() = repository.apiService.getUserInfo()
}
