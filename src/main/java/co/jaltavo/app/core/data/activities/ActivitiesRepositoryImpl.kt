/*
 * Fetches stats for a query key through the remote API and maps the returned DTO into the domain
 * Stats model. Both transport failures and mapping errors come back as Result2.Failure rather than
 * being thrown.
 */
package co.jaltavo.app.core.data.activities

import result.Result2
import result.exceptionOf
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.domain.activities.repository.StatsRepository
import co.jaltavo.app.core.model.activities.Stats

class ActivitiesRepositoryImpl(
    private val service: ActivitiesApi,
) : BaseRepository(), StatsRepository {

    override suspend fun fetchStats(queryKey: String): Result2<Stats> {
        // execute wraps the service call into a Result2
        val result = execute { service.getStats(queryKey) }
        if (result is Result2.Success) {
            // Guarded so that an exception thrown while building Stats becomes a Failure instead
            // of escaping the suspend call.
            return try {
                val dto = result.value
                Result2.Success(
                    Stats(
                        queueScore = dto.queueScore,
                        watchStreakCount = dto.watchStreakCount,
                    )
                )
            } catch (e: Exception) {
                Result2.Failure(e)
            }
        }
        // Reached only when the call did not succeed.
        return Result2.Failure(result.exceptionOf())
    }
}
