/*
 * Contract for loading a user's stats by user id, returned as a Result2.
 */
package co.jaltavo.app.core.domain.activities.repository

import co.jaltavo.app.core.model.activities.Stats
import result.Result2

internal interface StatsRepository {
    suspend fun fetchStats(userId: String): Result2<Stats>
}
