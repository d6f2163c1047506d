/*
 * Calls connectDiscord on the repository's API service and discards its result.
 */
package co.jaltavo.app.core.data.userinfo

internal class JoinDiscordAction(
    private val repository: UserEventRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.apiService.connectDiscord()
    }
}
