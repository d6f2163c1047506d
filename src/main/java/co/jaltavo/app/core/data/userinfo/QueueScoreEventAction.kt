/*
 * Passes the stored score to emit on the repository's queueStoreUpdater when invoked.
 */
package co.jaltavo.app.core.data.userinfo

internal class QueueScoreEventAction(
    private val repository: UserEventRepositoryImpl,
    private val score: Int,
) {
    suspend operator fun invoke() = repository.queueStoreUpdater.emit(score)
}
