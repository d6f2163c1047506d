package co.jaltavo.app.core.domain.profile

import app.user.api.UserApi
import co.jaltavo.app.core.model.activities.Stats
import result.Result2

/**
 * Use Case for getting the user Profile Settings.
 */
class GetSettingsUseCase(private val repository: UserApi) {
    /**
     * Stores the given stats on the cached profile.
     */
    operator fun invoke(stats: Stats): Result2<Unit> = repository.toStatsUiModel(stats)
}
