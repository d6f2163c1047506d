/*
 * Fetches a user's stats from the repository. Only when the fetch succeeds is the value passed to
 * the injected use case held as updateCachedProfileStatsUseCase.
 */
package co.jaltavo.app.core.domain.activities.repository

import co.jaltavo.app.core.domain.profile.GetSettingsUseCase
import result.Result2
import result.exceptionOf

class StatsUseCase internal constructor(
    private val repository: StatsRepository,
    private val updateCachedProfileStatsUseCase: GetSettingsUseCase
) {
    suspend operator fun invoke(userId: String) {
        when (val result = repository.fetchStats(userId)) {
            is Result2.Success -> {
                updateCachedProfileStatsUseCase(result.value)
            }
            else -> Result2.Failure(result.exceptionOf())
        }
    }
}
