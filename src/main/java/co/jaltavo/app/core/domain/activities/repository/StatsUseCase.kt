package co.jaltavo.app.core.domain.activities.repository

import co.jaltavo.app.core.domain.profile.UpdateCachedProfileStatsUseCase
import outcome.Result
import outcome.toError

internal class StatsUseCase(
    private val repository: StatsRepository,
    private val updateCachedProfileStatsUseCase: UpdateCachedProfileStatsUseCase
) {
    /**
     * Only a successful fetch updates the cached profile stats. On failure the cache is left
     * untouched and nothing is returned to the caller.
     */
    suspend operator fun invoke(userId: String) {
        when (val result = repository.fetchStats(userId)) {
            is Result.Success -> {
                updateCachedProfileStatsUseCase(result.value)
            }
            else -> Result.Failure(result.toError())
        }
    }
}
